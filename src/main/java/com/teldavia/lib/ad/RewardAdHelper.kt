/*
 * Loads and shows a rewarded video ad and tells the caller whether the reward was earned.
 * showRewardAd() answers false at once when there is no ad data. If the platform SDK is not
 * initialised, it starts it and calls itself again after a successful init, or answers false if
 * init fails. Once the SDK is ready, it creates a fresh loader for each call and passes the ad
 * parameters with a log callback that does nothing, a show callback that maps failure and reward
 * completion onto the caller's Boolean, and a timeout config bound to the activity.
 */
package com.teldavia.lib.ad

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.lib.SdkManager
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQTimeOutConfig
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RewardAdHelper {

    /**
     * 显示激励视频广告
     * @param activity Activity
     * @param adData AdData?
     * @param callback Function1<Boolean, Unit>
     */
    fun showRewardAd(
        activity: AppCompatActivity,
        adData: AdData?,
        callback: (Boolean) -> Unit,
    ) {
        if (adData == null) {
            callback(false)
            return
        }
        if (!LibAdApi.isInitSuccess(adData.adPlatform())) {
            LibAdApi.initSDK(
                activity,
                arrayListOf(adData.adPlatform()),
            ) { platform, success ->
                if (success) {
                    // The retry repeats the null and init checks, then goes on to load with the
                    // same callback.
                    showRewardAd(activity, adData, callback)
                } else {
                    callback(false)
                }
            }
            return
        }
        // A new loader is created for every call, unlike the interstitial helper's single lazy
        // loader.
        val loader = LibAdApi.createRewardAdLoader(activity)
        val item = HQAdParam().apply {
            adSpaceId = adData.advertisingSpaceId.toString()
            id = adData.id
            adId = adData.advertisingSpaceId.toString()
            platform = adData.advertPlatform
        }
        loader.loadAdAndShow(
            item,
            RewardAdLogCallback,
            RewardAdShowCallback(callback),
            RewardTimeoutConfig(activity)
        )
    }

    class RewardAdShowCallback(private val callback: (Boolean) -> Unit) : IHQAdShowCallback {
        override fun loadSuccess(ad: HQAdInfoWrapper?) {

        }

        /**
         * Display alone never reaches the caller, who hears only from fail() or
         * rewardAdCompleted(); a null showEcpm uploads as the string "null".
         */
        override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
            GlobalScope.launch {
                uploadEcpm(showEcpm)
            }
        }

        private suspend fun uploadEcpm(showEcpm: MediationAdEcpmInfo?) {
            SdkManager.uploadEcpm(
                71, "${showEcpm?.ecpm}",
                63
            )
        }

        override fun fail() {
            callback(false)
        }


        override fun rewardAdCompleted(adRewardVerify: Boolean, adRewardVideoClicked: Boolean) {
            // The result is the reward verification alone; whether the video was clicked is
            // ignored.
            callback(adRewardVerify)
        }

    }

    class RewardTimeoutConfig(activity: AppCompatActivity) : IHQTimeOutConfig {
        override var timeout: Int = 20
        /**
         * Tying the loader's coroutine work to lifecycleScope cancels it when the activity is
         * destroyed.
         */
        override var coroutineScope: CoroutineScope = activity.lifecycleScope
        override fun onTimeout() {

        }

    }

    /**
     * 播放日志回调
     */
    object RewardAdLogCallback : (AdLogModel) -> Unit {
        /**
         * Log events are discarded.
         */
        override fun invoke(adLogModel: AdLogModel) {

        }

    }

}
