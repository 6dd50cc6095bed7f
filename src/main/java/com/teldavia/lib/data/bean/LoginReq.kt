/*
 * Request body carrying the device ID and app key for login.
 */
package com.teldavia.lib.data.bean

data class LoginReq(

    /** 设备ID */
    var deviceId: String? = null,

    /** 应用Key */
    var appKey: String? = null,

)
