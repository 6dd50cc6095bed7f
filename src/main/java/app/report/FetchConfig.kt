/*
 * Holds an enabled flag and a timeout in milliseconds, and compares by value, so configs with
 * equal fields are equal.
 */
package app.report

class FetchConfig(val enabled: Boolean, val timeout: Long) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is FetchConfig) {
            false
        } else {
            enabled == other.enabled && timeout == other.timeout
        }
    }

    override fun hashCode(): Int {
        // This uses the common 31-multiplier combination over both fields, matching equals.
        var result = if (enabled) 1 else 0
        result = 31 * result + timeout.hashCode()
        return result
    }

    override fun toString(): String {
        return "Config(enable=$enabled, timeout=$timeout)"
    }
}
