/*
 * Holds one app-wide, mutable header map whose Authorization value starts as null.
 */
package app.net

object HeaderStore {
    var headers: MutableMap<String, Any?> = mutableMapOf(
            "Authorization" to null
    )
}
