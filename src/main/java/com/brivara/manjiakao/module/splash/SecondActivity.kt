/*
 * A second splash screen that can show an ad loaded ahead of time. SplashActivity calls
 * startPreloadSplashAd before start, so the load runs while this activity opens. A successful load
 * stores the ad in the companion, and getPreloadAd is the override through which
 * BaseSplashActivity can take it. When the splash ends, goToMainActivity opens MainActivity and
 * closes this screen.
 */
package com.brivara.manjiakao.module.splash

import android.content.Intent
import android.os.Bundle
import app.security.AppConfig
import app.view.SplashHelper
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.base.util.ActivityStarter
import com.teldavia.lib.SdkManager
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.brivara.manjiakao.R
import com.brivara.manjiakao.module.main.MainActivity
import config.GlobalConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SecondActivity : BaseSplashActivity() {
    companion object {
        /**
         * Kept in the companion so a loaded ad outlives the activity that started the load;
         * getPreloadAd hands it to this screen once and lets it go, so the next preload loads a
         * new one.
         */
        var splashAdInfoWrapper: HQAdInfoWrapper? = null

        fun start(any: Any) {
            // CLEAR_TOP together with SINGLE_TOP reuses an instance already at the top of the task
            // instead of stacking a second copy.
            ActivityStarter.from(any).flag(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity(SecondActivity::class.java)
        }

        fun startPreloadSplashAd(activity: BaseSplashActivity) {
            // Skips the load when an ad is already waiting or the "second_splash_ad" switch is
            // off. This keeps at most one preloaded ad held.
            if (splashAdInfoWrapper == null && AppConfig.isAdShown("second_splash_ad")) {
                val adLoader = LibAdApi.createSplashAdLoader(activity)
                val param = HQAdParam().apply {
                    // Every id field gets the same GlobalConfig.port value. Only the platform code
                    // differs.
                    setAdSpaceId(GlobalConfig.port)

                    setId(GlobalConfig.port)

                    setAdId(GlobalConfig.port)

                    setPlatform(HQAdPlatform.csj.code)

                    setSplashCoverAdId(GlobalConfig.port)
                }
                adLoader.loadAd(param, AdLogListener, object : IHQAdShowCallback {
                    override fun loadSuccess(adInfoWrapper: HQAdInfoWrapper?) {
                        // The ad is only stored here and is shown later, when getPreloadAd hands
                        // it over. A null wrapper leaves the slot empty, so the next call loads
                        // again.
                        splashAdInfoWrapper = adInfoWrapper
                    }

                    override fun showSuccess(ecpmInfo: MediationAdEcpmInfo?) {
                        super.showSuccess(ecpmInfo)
                        // The upload runs in a background coroutine in GlobalScope, so it is not
                        // cancelled along with any activity.
                        GlobalScope.launch {
                            SdkManager.uploadEcpm(71, ecpmInfo?.ecpm.toString(), 61)
                        }
                    }

                    override fun fail() {

                    }
                })
            }
        }

        private object AdLogListener : (AdLogModel) -> Unit {
            override fun invoke(log: AdLogModel) {
                onAdLog(log)
            }

            private fun onAdLog(log: AdLogModel) {
            }
        }
    }

    override fun getAdData(): AdData {
        return AdData().apply {
            id = GlobalConfig.port
            advertisingSpaceId = GlobalConfig.port
            advertPlatform = HQAdPlatform.csj.code
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getPreloadAd(): HQAdInfoWrapper? {
        // Returns the held ad and clears the slot in one step, so a second call returns null.
        return splashAdInfoWrapper.also { splashAdInfoWrapper = null }
    }

    override fun goToMainActivity() {
        MainActivity.start(this)
        // Finishing removes the splash from the back stack, so pressing back does not return to
        // it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashHelper.replacePortMessage(this)
        SplashHelper.replaceKeepAlive(this)
    }

    override fun afterAgreePolicy() {
        super.afterAgreePolicy()
    }


}
