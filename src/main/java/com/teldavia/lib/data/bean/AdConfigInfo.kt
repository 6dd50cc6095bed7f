package com.teldavia.lib.data.bean

/**
 * 广告位配置（advertType、advertisingSpaceId）is the ad info bean.
 */
typealias AdConfigInfo = AdData
