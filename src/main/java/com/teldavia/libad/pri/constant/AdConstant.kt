/*
 * Holds shared constants: two implementation class names, a display name for each ad type, and the
 * error code passed to callback fail.
 */
package com.teldavia.libad.pri.constant

object AdConstant {
    //---------------csj
    val CLASS_IMPL_CSJ = "com.teldavia.libadimpl.platform.csj.CSJAdImpl"
    val CLASS_IMPL_CSJ_JH = "com.teldavia.libadimpl.platform.csj.CSJJHAdImpl"

    val AD_NAME_SPLASH = "开屏广告"
    val AD_NAME_INTERSTITIAL = "插屏广告"
    val AD_NAME_BANNER = "banner广告"
    val AD_NAME_DRAW = "draw信息流广告"
    val AD_NAME_FEED = "feed信息流广告"
    val AD_NAME_REWARD = "激励广告"

    val ERROR_CODE = 999
}
