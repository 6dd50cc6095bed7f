/*
 * Mutable ad record whose integer platform code is turned into an HQAdPlatform on demand.
 */
package com.teldavia.lib.data.bean

import com.teldavia.libad.common.HQAdPlatform

/**
 * 广告信息
 */
class AdData {

    /** 主键ID */
    var id: String = ""

    /** 广告空间ID */
    var advertisingSpaceId: String? = null

    /** 广告名称 */
    var advertName: String? = null

    /** 广告平台 */
    var advertPlatform: Int = 0

    /** 广告平台名称 */
    var advertPlatformName: String? = null

    /** 广告类型 */
    var advertType: Int? = 0

    /**
     * 广告平台
     */
    fun adPlatform(): HQAdPlatform {
        // Reads advertPlatform at call time, so later assignments are reflected.
        return HQAdPlatform.fromCode(advertPlatform)
    }

}
