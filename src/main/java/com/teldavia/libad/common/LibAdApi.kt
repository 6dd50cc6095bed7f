/*
 * Acts as the entry point of the ad library. It hands out a new loader for each ad format,
 * initializes the chosen platforms through AdPlatformFactory, records initialized platforms and
 * stores privacy switches in AdCache.mmkv. Call initSDK before preload, because preload does
 * nothing for a platform missing from successPlatformList. Both initSDK's success path and
 * updatePrivacyConfig read the stored flags back and pass them to platform implementations.
 */
package com.teldavia.libad.common

import android.app.Activity
import android.content.Context
import com.teldavia.libad.common.api.IHQAdInitCallback
import com.teldavia.libad.common.api.IHQBannerAdLoader
import com.teldavia.libad.common.api.IHQDrawAdLoader
import com.teldavia.libad.common.api.IHQFeedAdLoader
import com.teldavia.libad.common.api.IHQInterstitialAdLoader
import com.teldavia.libad.common.api.IHQRewardAdLoader
import com.teldavia.libad.common.api.IHQSplashAdLoader
import com.teldavia.libad.pri.AdPlatformFactory
import com.teldavia.libad.pri.constant.AdCache
import com.teldavia.libad.pri.loader.HQBannerAdLoader
import com.teldavia.libad.pri.loader.HQDrawAdLoader
import com.teldavia.libad.pri.loader.HQFeedAdLoader
import com.teldavia.libad.pri.loader.HQInterstitialAdLoader
import com.teldavia.libad.pri.loader.HQRewardAdLoader
import com.teldavia.libad.pri.loader.HQSplashAdLoader

object LibAdApi {

    /**
     * Each create call builds a new loader bound to the given activity, and nothing is shared
     * between calls.
     */
    fun createBannerAdLoader(activity: Activity): IHQBannerAdLoader {
        return HQBannerAdLoader(activity)
    }

    fun createDrawAdLoader(activity: Activity): IHQDrawAdLoader {
        return HQDrawAdLoader(activity)
    }

    fun createFeedAdLoader(activity: Activity): IHQFeedAdLoader {
        return HQFeedAdLoader(activity)
    }

    fun createInterstitialAdLoader(activity: Activity): IHQInterstitialAdLoader {
        return HQInterstitialAdLoader(activity)
    }

    fun createRewardAdLoader(activity: Activity): IHQRewardAdLoader {
        return HQRewardAdLoader(activity)
    }

    fun createSplashAdLoader(activity: Activity): IHQSplashAdLoader {
        return HQSplashAdLoader(activity)
    }

    var IS_DEBUG: Boolean =false

    /**
     * initSDK's success path adds entries here, and the contains checks keep each platform in the
     * list at most once.
     */
    internal val successPlatformList: MutableList<HQAdPlatform> = ArrayList()


    /**
     * 初始化sdk
     * @param appChannel 渠道名
     * @param userId 用户Id
     */
    fun initSDK(
        context: Context,
        platformList: ArrayList<HQAdPlatform>,
        appChannel: String? = null,
        userId: String? = null,
        callback: ((HQAdPlatform, Boolean) -> Unit)? = null,
    ) {

        // Each platform's result goes to callback separately, so a failure on one platform does
        // not stop the loop for the rest.
        for (platform in platformList) {
            val adImpl = AdPlatformFactory.getOrCreateAdImpl(context, platform, false)
            println("init sdk")
            println(adImpl.toString())
            if (adImpl != null) {
                adImpl.initSDK(context, appChannel, userId, object : IHQAdInitCallback {
                    override fun fail(code: Int, msg: String?) {
                        super.fail(code, msg)
                        println("init sdk fail：$code")
                        println("init sdk fail：$msg")
                        callback?.invoke(platform, false)
                    }

                    override fun success() {
                        super.success()
                        // csj and csj_jh share one SDK, so both count as initialized
                        if (platform == HQAdPlatform.csj || platform == HQAdPlatform.csj_jh) {
                            if (!successPlatformList.contains(HQAdPlatform.csj))
                                successPlatformList.add(HQAdPlatform.csj)

                            if (!successPlatformList.contains(HQAdPlatform.csj_jh))
                                successPlatformList.add(HQAdPlatform.csj_jh)
                        }

                        // The stored flags are read back after init, so this implementation also
                        // gets values saved earlier through updatePrivacyConfig. Both flags
                        // default to false when nothing was saved.
                        val enablePersonalAd = AdCache.mmkv.getBoolean("KEY_AD_PRIVACY_CONFIG", false)
                        val enableAdInfoCollect = AdCache.mmkv.getBoolean("KEY_AD_COLLECT_INFO_ENABLE", false)
                        adImpl.updatePrivacyConfig(enablePersonalAd, enableAdInfoCollect)

                        callback?.invoke(platform, true)
                    }
                })
            } else {
                // A missing implementation is reported to callback as a failure, just like an init
                // error.
                println("init sdk 创建失败")
                callback?.invoke(platform, false)
            }
        }

    }

    var AD_LOCAL_CONFIG_CSJ: String? = null

    var APP_NAME: String = ""

    var AD_APP_ID_CSJ: String = ""

    /**
     * Returns true only for platforms recorded in successPlatformList. In initSDK, that means csj
     * and csj_jh after either one initializes successfully.
     */
    fun isInitSuccess(platform: HQAdPlatform): Boolean {
        return successPlatformList.contains(platform)
    }

    /**
     * Returns the stored KEY_AD_PRIVACY_CONFIG flag, or false if it was never saved.
     */
    fun limitPersonalAds(): Boolean {
        return AdCache.mmkv.getBoolean("KEY_AD_PRIVACY_CONFIG", false)
    }


    fun preload(
        activity: Activity,
        platform: HQAdPlatform,
        splashAdList: ArrayList<String>? = null,
        rewardAdList: ArrayList<String>? = null,
        interstitialAdList: ArrayList<String>? = null,
        feedAdList: ArrayList<String>? = null
    ) {
        // Does nothing for a platform missing from successPlatformList, so this must follow a
        // successful initSDK.
        if (isInitSuccess(platform)) {
            val adImpl = AdPlatformFactory.getOrCreateAdImpl(activity, platform, false)
            adImpl?.preload(activity, splashAdList, rewardAdList, interstitialAdList, feedAdList)
        }
    }

    /**
     * A null argument leaves that stored flag unchanged. Both flags are then read back, so every
     * implementation gets the full pair. For example, passing only adCollectInfoEnable = true with
     * nothing saved before sends (false, true).
     */
    fun updatePrivacyConfig(isLimitPersonalAds: Boolean? = null, adCollectInfoEnable: Boolean? = null) {
        isLimitPersonalAds?.let { AdCache.mmkv.putBoolean("KEY_AD_PRIVACY_CONFIG", it) }
        adCollectInfoEnable?.let { AdCache.mmkv.putBoolean("KEY_AD_COLLECT_INFO_ENABLE", it) }

        val enablePersonalAd = AdCache.mmkv.getBoolean("KEY_AD_PRIVACY_CONFIG", false)
        val enableAdInfoCollect = AdCache.mmkv.getBoolean("KEY_AD_COLLECT_INFO_ENABLE", false)

        // Only implementations already in adImplMap are updated here. Ones created later get the
        // flags through initSDK's success path.
        AdPlatformFactory.adImplMap.forEach {
            it.value.updatePrivacyConfig(enablePersonalAd, enableAdInfoCollect)
        }
    }
}
