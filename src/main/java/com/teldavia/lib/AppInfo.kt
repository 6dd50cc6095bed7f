package com.teldavia.lib

/**
 * App identity supplied by the host. secret is the client secret, so never log it.
 */
interface AppInfo {

    val channel: String

    /**
     * 包名
     */
    val appId: String

    /**
     * 客户端秘钥
     */
    val secret: String

    val appName: String

    val versionCode: Int

    val isDebug: Boolean
}
