/*
 * Package-level alias: AdSecurity and app.security.AdOptionManager name the same class.
 */
package common

typealias AdSecurity = app.security.AdOptionManager
