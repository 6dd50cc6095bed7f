package com.teldavia.base.net

/**
 * 接口返回的公共结构：code / data / msg
 */
data class CommonResponse(
    val code: String?,
    val data: Any?,
    val msg: String?,
    val extra: Any?
)
