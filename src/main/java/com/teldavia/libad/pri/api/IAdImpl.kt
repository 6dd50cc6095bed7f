/*
 * Contract each ad platform implements: SDK start-up with an optional result callback, privacy
 * settings, preloading by lists of ad units, and factories for splash, interstitial and reward ad
 * utils bound to an activity.
 */
package com.teldavia.libad.pri.api

import android.app.Activity
import android.content.Context
import com.teldavia.libad.common.api.IHQAdInitCallback

/**
 * One ad platform. AdPlatformFactory creates the implementation by class name and keeps one
 * instance per platform.
 */
interface IAdImpl {

    /**
     * appChannel, userId and callback default to null, so callers may pass only a context.
     */
    fun initSDK(
        context: Context, appChannel: String? = null, userId: String? = null,
        callback: IHQAdInitCallback? = null
    )

    fun isInitSuccess(): Boolean

    fun updatePrivacyConfig(isLimitPersonalAds: Boolean, adCollectInfoEnable: Boolean)

    fun preload(
        activity: Activity,
        splashAdList: ArrayList<String>?,
        rewardAdList: ArrayList<String>?,
        interstitialAdList: ArrayList<String>?,
        feedAdList: ArrayList<String>?
    )

    fun getSplashAdUtil(activity: Activity): ISplashAdUtil

    fun getInterstitialAdUtil(activity: Activity): IInterstitialAdUtil

    fun getRewardAdUtil(activity: Activity): IRewardAdUtil
}
