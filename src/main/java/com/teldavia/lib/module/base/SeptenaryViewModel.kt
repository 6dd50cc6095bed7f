/*
 * Open view-model base that keeps the application and lets subclasses override login; by default
 * it passes the application to WechatLoginActivity.loginWithChannelsInNewTask.
 */
package com.teldavia.lib.module.base

import android.app.Application
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.lib.module.login.WechatLoginActivity

/**
 * BaseViewModel 基类
 */
open class SeptenaryViewModel(val app: Application) : BaseViewModel(app) {

    @Throws(Exception::class)
    open fun gotoLogin() {
        WechatLoginActivity.loginWithChannelsInNewTask(app)
    }
}
