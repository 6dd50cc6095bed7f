/*
 * Base "mine" screen fragment that routes taps to login, web pages, feedback, account management,
 * purchase and email copying. It shares a lazily built login-result observer. That observer is
 * tied to the fragment lifecycle at creation and later passed to the login check guarding the VIP
 * action. On each resume it asks its view model to reload the login response, so user data shown
 * after returning from a login reflects the current state.
 */
package com.teldavia.lib.module.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.prefs.showLongToast
import app.prefs.showShortToast
import app.security.AppMetaUtil
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.util.SystemUtils
import com.teldavia.lib.SdkManager
import com.teldavia.lib.module.login.BaseLoginActivity
import com.teldavia.lib.module.login.WechatLoginActivity
import com.teldavia.lib.module.mine.account.AccountManageFragment
import com.teldavia.lib.module.mine.feedback.FeedbackFragment
import com.teldavia.lib.module.web.WebPageFragment

abstract class SeptenaryMineFragment<VB : ViewBinding, VM : SeptenaryMineViewModel> : BaseVMFragment<VB, VM>() {
    abstract val versionTextView: TextView

    /**
     * Built from the host activity's result registry, so it can only be touched once the fragment
     * is attached; the first touch happens in onFragmentCreated.
     */
    private val mLoginResultLauncherLifecycleObserver by lazy {
        BaseLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    abstract fun gotoBuyVip()

    @SuppressLint("SetTextI18n")
    open fun initVersionTextView() {
        // Reads versionName from the package manager each time; a versionName of 1.2 is shown as
        // V1.2.
        versionTextView.text = "V${requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName}"
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Must run before onClickVip can use the observer, so its launcher is registered with this
        // lifecycle first.
        lifecycle.addObserver(mLoginResultLauncherLifecycleObserver)
        initVersionTextView()
    }

    open fun onClickLogin(view: View) {
        // Does nothing when already logged in; only a logged-out user is sent to the login screen.
        if (!SdkManager.isLoggedIn(requireContext())) {
            WechatLoginActivity.loginWithChannels(this)
        }
    }

    open fun onClickPolicyListener(view: View) {
        WebPageFragment.launch(this, AppMetaUtil.getPrivacyPolicyUrl(), "隐私政策")
    }

    open fun onClickAgreementListener(view: View) {
        WebPageFragment.launch(this, AppMetaUtil.getUserAgreementUrl(), "用户协议")
    }

    open fun onClickVip(view: View) {
        // The block is handed to requireLogin along with the shared observer. Inside it, the
        // purchase flow opens only when the plugin is not already enabled.
        BaseLoginActivity.requireLogin(mLoginResultLauncherLifecycleObserver, requireContext()) {
            if (!SdkManager.isPluginEnabled(requireContext())) {
                gotoBuyVip()
            }
        }
    }

    open fun onClickContactListener(view: View) {
        // The email comes from the view model, which subclasses override, and is copied through
        // the SystemUtils extension; the toast follows regardless.
        with(SystemUtils) { (mViewModel as SeptenaryMineViewModel).getContactEmail().copyToClipboard(requireActivity()) }
        showLongToast("已复制邮箱地址")
    }

    open fun onClickFeedBackListener(view: View) {
        FeedbackFragment.start(this)
    }

    override fun onResume() {
        // Reloading on every resume lets the screen pick up logins or logouts made in other
        // screens.
        super.onResume()
        (mViewModel as SeptenaryMineViewModel).refreshUserInfo()
    }

    open fun onClickAccountsetting(view: View) {
        // A null login response means no login, so it shows a toast and returns before account
        // management opens.
        SdkManager.getLoginResp(requireContext()) ?: run {
            showShortToast("请先登录")
            return
        }
        AccountManageFragment.start(this)
    }

}
