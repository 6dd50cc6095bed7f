/*
 * Runs the splash screen: it sets the layout, shows a privacy dialog until agreement is saved,
 * then waits for the application's ad options before deciding what to show. In online mode it
 * shows a preloaded splash ad if one is available; otherwise it makes sure the csj ad SDK is
 * initialized and then loads and shows a splash ad in the same container. Offline mode, missing ad
 * data, ad failure and ad close all end in goToMainActivity. The job2Main field is the one shared
 * timer: startJob replaces it and a successful load cancels it. Each shown ad's eCPM is uploaded
 * in the background.
 */
package com.teldavia.lib.module.splash

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.device.SharedPrefs
import app.privacy.PrivacyPolicyDialog
import app.security.AppConfig
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.base.util.ActivityStarter
import com.teldavia.lib.R
import com.teldavia.lib.SdkManager
import com.teldavia.lib.SeptenaryApplication
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQSplashAdLoader
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Subclasses must supply goToMainActivity and getAdData, and may override the preload, layout,
 * skip-button and post-agreement hooks.
 */
abstract class BaseSplashActivity : FragmentActivity() {

    /**
     * Created lazily on first use, so the loader is built only once the activity exists and an ad
     * is actually needed.
     */
    private val splashAdLoader: IHQSplashAdLoader by lazy {
        LibAdApi.createSplashAdLoader(this)
    }

    /**
     * Holds the single pending delayed jump to the main screen, or null when no timer has been
     * started.
     */
    private var job2Main: Job? = null

    abstract fun goToMainActivity()

    /**
     * 预加载
     */
    open fun getPreloadAd(): HQAdInfoWrapper? {
        return null
    }

    /**
     * 获取数据
     */
    abstract fun getAdData(): AdData?

    /**
     * 获取布局
     */
    open fun getLayoutId(): Int {
        return R.layout.activity_splash_ad
    }

    /**
     * 是否隐藏跳过按钮,穿山甲需要隐藏
     */
    open fun isHideSkipButton(): Boolean {
        // getAdData is called twice here, once for the log and once for the result.
        Logger.log("isHideSkipButton=>"  + (getAdData()?.adPlatform() == HQAdPlatform.csj))
        return getAdData()?.adPlatform() == HQAdPlatform.csj
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before either branch runs, because both ad paths look up
        // splashAdContainer in it.
        setContentView(getLayoutId())

        // Agreement is saved only from the dialog's callback, so the dialog appears on every
        // launch until the user accepts.
        if (!SharedPrefs.isAgreement(this)) {
            Logger.log("隐私协议弹窗")
            val privacyDialog = PrivacyPolicyDialog(this){
                SharedPrefs.saveAgreement(this)
                afterAgreePolicy()
            }
            privacyDialog.show()
        } else {
            afterAgreePolicy()
        }
    }

    open fun afterAgreePolicy() {
        val app = application as SeptenaryApplication
        // All ad decisions run inside this callback, so nothing is shown until the ad options have
        // loaded.
        app.loadAdOptions {
            Logger.log("用户协议之后")
            if (AppConfig.isOnlineMode()) {
                Logger.log("online init adsdk")
                // A non-null preloaded ad skips the SDK check and the network load entirely.
                val preloadAd = getPreloadAd()
                if (preloadAd != null) {
                    showSplashAd(preloadAd)
                } else {
                    checkAdSdk()
                }
            } else {
                Logger.log("online no init adsdk")
                goToMainActivity()
            }
        }
    }

    /**
     * 显示广告
     */
    private fun showSplashAd(splashAdInfoWrapper: HQAdInfoWrapper) {
        // The layout from getLayoutId must contain splashAdContainer, otherwise the non-null
        // assertion throws.
        splashAdLoader.showAd(splashAdInfoWrapper,
            findViewById<ViewGroup>(R.id.splashAdContainer)!!, {}, object : IHQAdShowCallback {
                override fun closeAd() {
                    goToMainActivity()
                }

                override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
                    // A preloaded splash reports its eCPM when shown, as a loaded one does.
                    uploadSplashEcpm(showEcpm)
                }

                override fun fail() {
                    goToMainActivity()
                }
            })
    }

    /**
     * 核实广告SDK
     */
    private fun checkAdSdk() {
        //当前需要初始化的广告平台
        val curPlatform = HQAdPlatform.csj
        val initSuccess = LibAdApi.isInitSuccess(curPlatform)
        Logger.log("初始化是否成功：$initSuccess")
        if (!initSuccess) {
            val platforms = arrayListOf(
                curPlatform
            )
            //初始化SDK
            LibAdApi.initSDK(this, platforms) { curInitPlatform, success ->
                loadSplashAd()
            }
        } else {
            loadSplashAd()
        }
    }

    /**
     * 加载广告
     */
    private fun loadSplashAd() {
        val data = getAdData()
        // For example, a null or empty space id, or the "splash_ad" switch turned off, goes
        // straight to the main screen without loading.
        if (data == null || data.advertisingSpaceId.isNullOrEmpty() || !AppConfig.isAdShown("splash_ad")) {
            goToMainActivity()
            return
        }
        val param = HQAdParam()
        param.adSpaceId = data.advertisingSpaceId.toString()
        param.id = data.id
        param.adId = data.advertisingSpaceId.toString()
        param.platform = data.advertPlatform
        param.adContainer = findViewById(R.id.splashAdContainer)

        //启动页是否隐藏跳过按钮
        param.splashHideSkip = false

        //开屏广告的超时时间，单位毫秒
        param.splashTimeOut = 5 * 1000

        splashAdLoader.loadAdAndShow(param, {}, object : IHQAdShowCallback {
            override fun closeAd() {
                //关闭广告
                Logger.log("loadAd => closeAd")
                goToMainActivity()
            }

            override fun loadSuccess(ad: HQAdInfoWrapper?) {
                //广告加载成功
                Logger.log("loadAd => loadSuccess")
                // Cancels any pending startJob timer so it cannot navigate away while the loaded
                // ad is on screen.
                job2Main?.cancel()
            }

            override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
                //广告展示成功
                Logger.log("loadAd => showSuccess")
                // For csj data the ad has no skip button, so a type 3 timer forces the main screen
                // after 5000 ms.
                if (isHideSkipButton()){
                    startJob(3, 5 * 1000)
                }
                uploadSplashEcpm(showEcpm)
            }

            override fun fail() {
                //加载广告失败
                Logger.log("loadAd => fail")
                goToMainActivity()
            }
        })
    }

    private fun uploadSplashEcpm(showEcpm: MediationAdEcpmInfo?) {
        // GlobalScope keeps the upload running after the activity finishes; a null showEcpm or
        // ecpm is sent as the string "null".
        GlobalScope.launch {
            SdkManager.uploadEcpm(71, showEcpm?.ecpm.toString(), 61)
        }
    }

    companion object SplashLauncher {
        /**
         * 启动Splash闪屏页
         *
         * @param activity 当前上下文
         * @param splashActivityClass 自定义Splash闪屏类
         */
        fun launch(
            activity: Activity, splashActivityClass: Class<BaseSplashActivity>
        ) {
            // Marks the start with a "hot_launch" extra set to true.
            ActivityStarter.with(activity).putExtra("hot_launch", true)
                .start(splashActivityClass)
        }
    }

    /**
     * 定时任务
     *
     * @param type：1.init sdk 超时，跳转main，2：loadAd超时，跳转main，3：跳过倒计时结束，跳转main
     */
    fun startJob(type: Int, time: Long = 5 * 1000) {
        // Cancelling first means only the most recent timer can fire.
        job2Main?.cancel()
        // lifecycleScope cancels the timer when the activity is destroyed, so it never navigates
        // after that.
        job2Main = lifecycleScope.launch {
            delay(time)
            // The type only changes the log message; every branch then goes to the main screen.
            when (type) {
                1 -> {//init sdk 超时，跳转main
                    Logger.log("初始化广告SDK超时，直接进入 => ad_splash_sdk_timeout")
                }

                2 -> {//loadAd超时，跳转main
                    Logger.log("加载开屏广告超时，直接进入 => ad_splash_sdk_timeout")
                }

                else -> {//跳过倒计时结束，跳转main
                    Logger.log("开屏广告倒计时结束，直接进入 => ad_splash_sdk_timeout")
                }
            }
            goToMainActivity()
        }
    }
}
