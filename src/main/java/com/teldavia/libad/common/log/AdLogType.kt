package com.teldavia.libad.common.log

/** Kind of an ad log entry; text is the code written into AdLogModel.msgCode. */
enum class AdLogType(val text: String) {
    AD_REQUEST("ad_request"),
    AD_LOAD_SUCCESS("ad_load_success"),
    AD_LOAD_FAIL("ad_load_fail"),
    AD_CACHE_SUCCESS("ad_cache_success"),
    AD_RENDER_SUCCESS("ad_render_success"),
    AD_RENDER_FAIL("ad_render_fail"),
    AD_SHOW_SUCCESS("ad_show_success"),
    AD_SHOW_FAIL("ad_show_fail"),
    AD_CLICKED("ad_clicked"),
    AD_CLICK_SKIP("ad_click_skip"),
    AD_CLOSE("ad_close"),
    AD_PLAY_COMPLETE("ad_play_complete"),
    AD_PLAY_FAIL("ad_play_fail"),
    AD_VERIFY_SUCCESS("ad_verify_success"),
    AD_OTHER("ad_other")
}
