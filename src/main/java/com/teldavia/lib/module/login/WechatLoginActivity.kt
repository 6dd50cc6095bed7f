/*
 * Starts and backs the login screen. The companion functions reject an empty channel list and
 * check the SDK config, then start this activity with request code 1102 and the channel enum names
 * under "login_channel_list". Once created, the activity binds itself and its view model into the
 * layout.
 */
package com.teldavia.lib.module.login

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.teldavia.base.util.ActivityStarter
import com.teldavia.lib.SdkManager
import com.teldavia.lib.data.bean.LoginChannel
import com.teldavia.lib.databinding.ActivityBaseWechatLoginBinding

class WechatLoginActivity :
    BaseLoginActivity<ActivityBaseWechatLoginBinding>() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the layout's binding expressions access to this activity and to the view model, so
        // clicks and state in the layout reach both.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    /**
     * Hands the base class the tvUser text view to use as the agreement view.
     */
    override fun getAgreementView(): TextView {
        return mViewBinding.tvUser
    }


    companion object {
        /**
         * Channels are sent by enum name, and WechatLoginViewModel turns them back with
         * LoginChannel.valueOf, so the two sides must use the same names.
         */
        @Throws(Exception::class)
        fun loginWithChannels(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(
                LoginChannel.WECHAT,
                LoginChannel.QQ
            )
        ) {
            // An empty list throws here, before any config check or launch, so nothing starts.
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            SdkManager.getSdkConfig().checkConfig()
            // 1102 is the request code of the login screen
            ActivityStarter.with(any)
                .setRequestCode(1102)
                .putArgs(
                    "login_channel_list", loginTypeList.map { it.name }
                )
                .startActivity(WechatLoginActivity::class.java)
        }

        /**
         * Same launch as loginWithChannels plus FLAG_ACTIVITY_NEW_TASK, which Android needs when
         * the caller is not an activity context.
         */
        @Throws(Exception::class)
        fun loginWithChannelsInNewTask(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(
                LoginChannel.WECHAT,
                LoginChannel.QQ
            )
        ) {
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            SdkManager.getSdkConfig().checkConfig()
            ActivityStarter.with(any)
                .setRequestCode(1102)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putArgs(
                    "login_channel_list", loginTypeList.map { it.name }
                )
                .startActivity(WechatLoginActivity::class.java)
        }
    }


}
