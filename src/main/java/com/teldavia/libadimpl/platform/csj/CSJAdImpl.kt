/*
 * Connects the platform-neutral IAdImpl contract to the platform SDK. SDK-wide work (init, init
 * state, privacy switches, preload) goes to the CSJAdSdkConfig object, and each ad type gets a
 * util bound to the calling activity. The class itself keeps no fields.
 */
package com.teldavia.libadimpl.platform.csj

import android.app.Activity
import android.content.Context
import com.teldavia.libad.common.api.IHQAdInitCallback
import com.teldavia.libad.pri.api.IAdImpl
import com.teldavia.libad.pri.api.IInterstitialAdUtil
import com.teldavia.libad.pri.api.IRewardAdUtil
import com.teldavia.libad.pri.api.ISplashAdUtil
import com.teldavia.libadimpl.platform.csj.interstitial.CSJInterstitialAdUtil
import com.teldavia.libadimpl.platform.csj.reward.CSJRewardAdUtil
import com.teldavia.libadimpl.platform.csj.splash.CSJSplashAdUtil

/** 穿山甲: loaded by name (AdConstant.CLASS_IMPL_CSJ) through AdPlatformFactory. */
open class CSJAdImpl : IAdImpl {

    /**
     * The init outcome arrives through callback. isInitSuccess asks the same config object rather
     * than tracking state here.
     */
    override fun initSDK(context: Context, appChannel: String?, userId: String?, callback: IHQAdInitCallback?) =
        CSJAdSdkConfig.initSDK(context, appChannel, userId, callback)

    override fun isInitSuccess() = CSJAdSdkConfig.isInitSuccess()

    override fun updatePrivacyConfig(isLimitPersonalAds: Boolean, adCollectInfoEnable: Boolean) {
        CSJAdSdkConfig.updatePrivacyConfig(isLimitPersonalAds, adCollectInfoEnable)
    }

    override fun preload(
        activity: Activity,
        splashAdList: ArrayList<String>?,
        rewardAdList: ArrayList<String>?,
        interstitialAdList: ArrayList<String>?,
        feedAdList: ArrayList<String>?
    ) = CSJAdSdkConfig.preload(activity, splashAdList, rewardAdList, interstitialAdList, feedAdList)

    /**
     * Each getter builds a new util on every call and nothing is cached, so a caller that needs
     * the same util again must keep it.
     */
    override fun getSplashAdUtil(activity: Activity): ISplashAdUtil = CSJSplashAdUtil(activity)

    override fun getInterstitialAdUtil(activity: Activity): IInterstitialAdUtil = CSJInterstitialAdUtil(activity)

    override fun getRewardAdUtil(activity: Activity): IRewardAdUtil = CSJRewardAdUtil(activity)
}
