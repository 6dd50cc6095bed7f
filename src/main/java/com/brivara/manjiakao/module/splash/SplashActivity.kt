/*
 * A first splash screen that shows an ad described by getAdData, using GlobalConfig.host for its
 * ids, and then decides where to go next. When the "second_splash_ad" switch is on, it starts
 * preloading the second splash's ad and opens SecondActivity. Otherwise it goes straight to
 * MainActivity.
 */
package com.brivara.manjiakao.module.splash

import android.os.Bundle
import app.security.AppConfig
import app.view.SplashHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.teldavia.libad.common.HQAdPlatform
import com.brivara.manjiakao.R
import com.brivara.manjiakao.module.main.MainActivity
import config.GlobalConfig

class SplashActivity : BaseSplashActivity(){
    override fun getAdData(): AdData? {
        return AdData().apply {
            id = GlobalConfig.host
            advertisingSpaceId = GlobalConfig.host
            advertPlatform = HQAdPlatform.csj.code
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashHelper.replacePortMessage(this)
        SplashHelper.replaceKeepAlive(this)
    }

    override fun goToMainActivity() {
        if (AppConfig.isAdShown("second_splash_ad")) {
            // The preload starts before the launch, so the ad may already be loaded when
            // SecondActivity asks for it.
            SecondActivity.startPreloadSplashAd(this)
            SecondActivity.start(this)
        } else {
            MainActivity.start(this)
        }
        finish()
    }
}
