package com.teldavia.lib.data.bean

/**
 * 广告配置信息
 */
data class AdOptionInfo(

    /** 功能开关 */
    var functionSwitch: List<AdFunctionInfo>? = null,

    /** 广告位 */
    var advert: List<AdConfigInfo>? = null,

    /** 版本状态 */
    var versionStatus: Int? = 0,

    /** 接口请求凭证 */
    var token: String? = null,

    var firstFlag: Boolean? = false,
)
