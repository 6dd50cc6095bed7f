/*
 * The three kinds of request failure a RetrofitException carries.
 */
package com.teldavia.base.net.exception

enum class ErrorKind {
    NETWORK, DATA_PARSE, SERVER
}
