package com.teldavia.lib.data.bean

/**
 * 功能开关：key、是否打开、附加数值（如后台停留秒数）
 */
data class AdFunctionInfo(
    var key: String? = null,
    var isOpen: Boolean? = false,
    var sign: Int? = null,
)
