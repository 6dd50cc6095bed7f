/*
 * Two login channels as plain enum constants.
 */
package com.teldavia.lib.data.bean

enum class LoginChannel {
    WECHAT, QQ
}
