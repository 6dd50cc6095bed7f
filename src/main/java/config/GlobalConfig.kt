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
    // Ad spaces of the fetched app config that no ad screen reads (banner, feed, draw feed)
    var CSJ_BANNER_SPACE_ID: String = ""
    var CSJ_NATIVE_EXPRESS_FEED_SPACE_ID: String = ""
    var CSJ_DRAW_EXPRESS_FEED_SPACE_ID: String = ""
}
