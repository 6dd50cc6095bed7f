/*
 * Login screen base class, plus a helper that asks for login only when needed. requireLogin checks
 * SdkManager: if the user is already logged in it runs the success callback at once. Otherwise it
 * shows a toast and launches the login activity through LoginResultLauncherLifecycleObserver,
 * which turns the returned result code into the success or fail callback. Inside the activity,
 * onActivityCreated wires the view model's callbacks into one chain. Picking a channel opens the
 * agreement dialog, and agreeing starts the login. When loading, SdkManager.login is called, and
 * its outcome goes to resultCallback, which finishes the activity with success or failure. The
 * observer must be added to a lifecycle, so that its onCreate registers the launcher, before
 * launchLogin is called.
 */
package com.teldavia.lib.module.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.teldavia.base.arch.BaseVMActivity
import com.teldavia.base.util.IntentUtils
import com.teldavia.lib.SdkManager
import com.teldavia.lib.data.bean.LoginChannel
import com.teldavia.lib.data.bean.LoginResp
import app.security.AppMetaUtil
import org.greenrobot.eventbus.EventBus
import event.LoginSuccessEvent
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.privacy.PrivacyPolicyDialog.urlSpan
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.prefs.showLongToast

abstract class BaseLoginActivity<VB : ViewDataBinding> : BaseVMActivity<VB, WechatLoginViewModel>() {

    /**
     * The view model is built from the launching intent's extras, which include the channel list
     * and any extras added by launchLogin.
     */
    override val mViewModel: WechatLoginViewModel by viewModel { parametersOf(intent.extras) }

    companion object {

        /**
         * For example, when logged out with the default arguments, the default toast shows,
         * beforeLogin runs, and successCallback is deferred until the login activity returns
         * RESULT_OK. Passing null for needLoginToastMsg skips the toast.
         */
        fun requireLogin(
            loginResultLauncherLifecycleObserver: LoginResultLauncherLifecycleObserver,
            context: Context,
            needLoginToastMsg: String? = "请登录后使用该功能~",
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            val isLogin = SdkManager.isLoggedIn(context)
            if (!isLogin) {
                if (needLoginToastMsg != null) {
                    context.showLongToast(needLoginToastMsg)
                }
                SdkManager.getSdkConfig().beforeLogin()
                loginResultLauncherLifecycleObserver.launchLogin(
                    context, WechatLoginActivity::class.java, successCallback, failCallback,
                    extras = extras
                )
            } else {
                successCallback.invoke()
            }
        }

    }

    /**
     * Returns an empty string if the package lookup throws, so the view model's text is then empty
     * rather than the call failing.
     */
    open fun getAppName(): String {
        return try {
            val packageManager = packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @DrawableRes
    open fun getAppIcon(): Int {
        return applicationInfo.icon
    }

    abstract fun getAgreementView(): TextView

    /**
     * The text is cleared first, so calling this again rebuilds the text instead of appending a
     * second copy. LinkMovementMethod is what makes the URL spans clickable.
     */
    open fun setupAgreementText() {
        val agreementView = getAgreementView()
        agreementView.movementMethod = LinkMovementMethod.getInstance()
        agreementView.text = ""
        agreementView.append("我已阅读并同意")
        agreementView.append(urlSpan(this, "《用户协议》", AppMetaUtil.getUserAgreementUrl(), null))
        agreementView.append("和")
        agreementView.append(urlSpan(this, "《隐私政策》", AppMetaUtil.getPrivacyPolicyUrl(), null))
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Binding layouts need a lifecycle owner to follow the LiveData values set just below.
        mViewBinding.lifecycleOwner = this
        mViewModel.text.value = getAppName()
        mViewModel.iconRes.value = getAppIcon()
        // The chosen channel is held until the user taps agree, so login starts only after the
        // agreed flag is set.
        mViewModel.channelCallback = {
            val agreementDialog = LoginAgreementDialog()
            agreementDialog.show(this,agreement = {
                mViewModel.agreed.value = true
                mViewModel.startLogin(it)
            })
        }
        // On failure, each listed code picks its own toast and any other code gets the generic
        // message. Both branches end the activity, so the caller always receives a result.
        mViewModel.resultCallback = { success, _, code, _ ->
            if (success) {
                EventBus.getDefault().post(LoginSuccessEvent())
                IntentUtils.finishWithSuccess(this)
            } else {
                val msg = when (code) {
                    10001 -> "登录插件未注册"
                    10002 -> "请先安装应用"
                    10003 -> "取消登录"
                    else -> "登录失败，请稍后再试"
                }
                showLongToast(msg)
                IntentUtils.finishWithFailure(this)
            }
        }
        // The SDK's outcome is routed through resultCallback, so both the success path and the
        // failure path run in one place.
        mViewModel.loadingCallback = {
            SdkManager.login(this) { success, resp, code, failMsg ->
                Logger.info("qq login :" + success)
                Logger.info(Gson().toJson(resp))
                mViewModel.resultCallback?.invoke(success, resp, code, failMsg)
            }
        }
        setupAgreementText()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to SdkManager, so SDK flows that report back through
        // onActivityResult can complete.
        SdkManager.onActivityResult(requestCode, resultCode, data)
    }

    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    /**
     * Keeps one pending pair of callbacks per observer, and fills them in from the result of the
     * launched activity.
     */
    class LoginResultLauncherLifecycleObserver constructor(private val mActivityResultRegistry: ActivityResultRegistry) : DefaultLifecycleObserver {

        private var successCallback: (() -> Unit)? = null
        private var failCallback: (() -> Unit)? = null

        private lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        /**
         * Any result code other than RESULT_OK, including a cancel, counts as failure. The
         * callbacks are cleared afterwards, so the next launchLogin is accepted.
         */
        private fun onLoginResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                successCallback?.invoke()
            } else {
                failCallback?.invoke()
            }
            successCallback = null
            failCallback = null
        }

        fun launchLogin(
            context: Context, loginClass: Class<*>,
            successCallback: () -> Unit,
            failCallback: (() -> Unit)? = null,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ),
            extras: Bundle? = null
        ) {
            // An empty channel list is rejected with an exception before any state changes.
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }
            // While a launch is pending, the successCallback is non-null, so further calls are
            // dropped with a warning and keep the first caller's callbacks.
            if (this.successCallback != null) {
                Logger.warn("please wait for the login result")
                return
            }
            this.successCallback = successCallback
            this.failCallback = failCallback
            val intent = Intent(context, loginClass)
            intent.putStringArrayListExtra("login_channel_list", loginTypeList.map { it.name } as ArrayList<String>)
            if (extras != null) {
                intent.putExtras(extras)
            }
            mGetResultLauncher.launch(intent)
        }

        /**
         * The key combines the activity's simple name with the owner's string form. Registering
         * with a lifecycle owner must happen before that owner is STARTED. Calling launchLogin
         * before this point fails, because the lateinit launcher is not yet set.
         */
        override fun onCreate(owner: LifecycleOwner) {
            mGetResultLauncher = mActivityResultRegistry.register(
                    BaseLoginActivity::class.java.simpleName + owner, owner,
                    ActivityResultContracts.StartActivityForResult()
            ) {
                this.onLoginResult(it)
            }
        }

    }

}
