package com.teldavia.lib.data.bean

/**
 * 版本更新信息：有下载地址即有新版本
 */
data class UpdateInfo(
    var downloadLink: String? = null,
)
