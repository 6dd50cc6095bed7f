/*
 * Gives app.security.AdOptionManager the second name adswitch.AdSwitch; both names refer to the
 * same type.
 */
package adswitch

typealias AdSwitch = app.security.AdOptionManager
