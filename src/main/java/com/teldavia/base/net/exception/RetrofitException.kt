/*
 * The message is the server response's msg when present, otherwise the cause's message, otherwise
 * null.
 */
package com.teldavia.base.net.exception

import com.teldavia.base.net.CommonResponse

/**
 * 网络请求异常：错误种类与服务端返回
 */
class RetrofitException(
    val errorKind: ErrorKind,
    response: CommonResponse? = null,
    cause: Throwable? = null
) : RuntimeException(response?.msg ?: cause?.message, cause) {
    val commonResponse: CommonResponse? = response
}
