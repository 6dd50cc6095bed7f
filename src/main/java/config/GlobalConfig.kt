package config

/**
 * Shared mutable settings; every field starts as an empty string.
 */
object GlobalConfig {
    var appKey: String = ""
    var host: String = ""
    var port: String = ""
    var token: String = ""
    var scheme: String = ""
    var salt: String = ""
    var version: String = ""
}
