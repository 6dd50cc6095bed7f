package com.teldavia.libad.common

import com.teldavia.libad.pri.constant.AdConstant

/**
 * 广告平台: csj = 穿山甲, csj_jh = 穿山甲聚合 (GroMore). impl is the class AdPlatformFactory loads.
 */
enum class HQAdPlatform(val code: Int, val impl: String) {
    csj(1, AdConstant.CLASS_IMPL_CSJ),
    csj_jh(2, AdConstant.CLASS_IMPL_CSJ_JH);

    companion object {
        /** An unknown code (AdData's default 0) maps to csj. */
        fun fromCode(code: Int): HQAdPlatform = values().firstOrNull { it.code == code } ?: csj
    }
}
