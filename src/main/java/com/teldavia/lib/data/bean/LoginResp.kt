/*
 * Login response data; only the nickname field is carried.
 */
package com.teldavia.lib.data.bean

data class LoginResp(
    /** 昵称 */
    var nickname: String? = null,
)
