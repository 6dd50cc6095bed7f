/*
 * Lets Kotlin code refer to the AdOptionManager object as AppConfig.
 */
package app.security

typealias AppConfig = AdOptionManager
