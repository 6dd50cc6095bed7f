/*
 * Process-wide singleton holding a private string-keyed map and a public integer list.
 */
package net.renladex

object ListCache {
    private val values: MutableMap<String, Any> = mutableMapOf()
    val integers: MutableList<Int> = arrayListOf()
}
