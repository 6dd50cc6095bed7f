/*
 * Loads and immediately shows reward ads, following the same steps as the interstitial loader:
 * resolve the platform implementation, start an optional timeout watchdog, then pass the request
 * to the implementation's reward util. It has no separate load or show step, and it hands
 * RewardLoadCallback straight to the util without createCallback.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQRewardAdLoader
import com.teldavia.libad.common.api.IHQTimeOutConfig
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class HQRewardAdLoader(activity: Activity): HQBaseAdLoader(activity), IHQRewardAdLoader {
    override fun loadAdAndShow(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig?
    ) {
        // When no implementation is found, the failure is logged and reported with
        // AdConstant.ERROR_CODE, and nothing is loaded.
        val adImpl = getOrCreateAdImpl(adParam)
        if (adImpl == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}加载失败,adImpl为空",
                    AdLogType.AD_LOAD_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}加载失败,adImpl为空")
            return
        }
        val adUtil = adImpl.getRewardAdUtil(activity)
        // The holder for the watchdog job goes to RewardLoadCallback. It stays null unless
        // timeoutConfig has a positive timeout and a coroutineScope.
        val timeoutJob = Ref.ObjectRef<Job?>()
        // Timeout watchdog: only started when a positive timeout and a scope are given
        timeoutJob.element = timeoutConfig?.takeIf { it.timeout > 0 }?.coroutineScope?.launch {
            // The timeout is in seconds, so a value of 3 waits 3000 ms before the failure path
            // below runs.
            timeoutConfig?.let { delay(it.timeout * 1000L) }
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}加载失败,超时,time=${timeoutConfig?.timeout}",
                    AdLogType.AD_LOAD_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            // On timeout the pending load is cancelled, onTimeout runs and the callback gets fail.
            adUtil.cancelLoading()
            timeoutConfig?.onTimeout()
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}加载失败,超时")
        }
        val innerCallback = RewardLoadCallback(timeoutJob, callback, adParam)
        adUtil.loadAdAndShow(
            adParam.adId,
            adParam.adSpaceId,
            adParam.id,
            logFun,
            innerCallback
        )
    }

}
