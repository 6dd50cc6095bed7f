package com.teldavia.lib

/**
 * App identity supplied by the host. getSecret returns the client secret, so never log it.
 */
interface AppInfo {

    fun getChannel():String

    /**
     * 包名
     */
    fun getAppId():String

    /**
     * 客户端秘钥
     */
    fun getSecret():String

    fun getAppName():String

    fun getVersionCode():Int

    fun isDebug():Boolean
}
