/*
 * Loads and shows interstitial ads through a platform implementation obtained from
 * getOrCreateAdImpl. loadAd resolves that implementation, starts an optional timeout watchdog
 * coroutine, wraps the caller's callback and hands the request to the implementation's
 * interstitial util. loadAdAndShow is loadAd with autoShow set to true. showAd passes an already
 * loaded HQAdInfoWrapper to the same kind of util, with no timeout. Each missing piece is logged
 * through logFun and reported as callback fail with AdConstant.ERROR_CODE, and the method then
 * returns early.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQInterstitialAdLoader
import com.teldavia.libad.common.api.IHQTimeOutConfig
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class HQInterstitialAdLoader(activity: Activity): HQBaseAdLoader(activity), IHQInterstitialAdLoader {
    override fun loadAd(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig?,
        autoShow: Boolean
    ) {
        // A null implementation ends the request here, so neither the util nor the watchdog is
        // created.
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
        val adUtil = adImpl.getInterstitialAdUtil(activity)
        // The watchdog job is kept in a Ref holder that InterstitialLoadCallback receives. The
        // holder stays null when timeoutConfig is null, its timeout is zero or negative, or it has
        // no coroutineScope.
        val timeoutJob = Ref.ObjectRef<Job?>()
        // Timeout watchdog: only started when a positive timeout and a scope are given
        timeoutJob.element = timeoutConfig?.takeIf { it.timeout > 0 }?.coroutineScope?.launch {
            // The timeout is read as seconds: 5 gives delay(5000) milliseconds, with the
            // multiplication done in Long.
            timeoutConfig?.let { delay(it.timeout * 1000L) }
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}加载失败,超时,time=${timeoutConfig?.timeout}",
                    AdLogType.AD_LOAD_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            // After the delay the pending load is cancelled and onTimeout runs. The caller's
            // callback is not called from this block.
            adUtil.cancelLoading()
            timeoutConfig?.onTimeout()
        }
        val innerCallback = InterstitialLoadCallback(callback, timeoutJob)
        // createCallback from the base loader wraps innerCallback together with adParam before it
        // reaches the util.
        val callbackWrapper = createCallback(adParam, innerCallback)
        adUtil.loadAd(
            adParam.adId,
            adParam.adSpaceId,
            adParam.id,
            logFun,
            callbackWrapper,
            autoShow
        )

    }

    override fun loadAdAndShow(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig?
    ) {
        loadAd(adParam, logFun, callback, timeoutConfig, true)
    }

    override fun showAd(
        adInfo: HQAdInfoWrapper,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        val adParam = adInfo.adParam
        // Both the loaded ad object and its adParam must be present. adParam may be null here, so
        // the log entry reads adId and logParams through safe calls.
        if(adInfo.ad == null || adParam == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}展示失败,广告参数不全",
                    AdLogType.AD_SHOW_FAIL.text,
                    adParam?.adId,
                    adInfo.adParam?.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,广告参数不全")
            return
        }
        val adImpl = getOrCreateAdImpl(adParam)
        if (adImpl == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}展示失败,adImpl为空",
                    AdLogType.AD_SHOW_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,adImpl为空")
            return
        }
        val adUtil = adImpl.getInterstitialAdUtil(activity)
        adUtil.showAd(adInfo, adParam.adId, adParam.adSpaceId, adParam.id, logFun, callback)
    }

}
