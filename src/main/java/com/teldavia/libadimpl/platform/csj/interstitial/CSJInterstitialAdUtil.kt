/*
 * Loads and shows full-screen video interstitial ads through the loader from the base class, and
 * reports each stage through the caller's logFun and the optional IHQAdShowCallback. loadAd builds
 * a slot and requests an ad, then wraps the result in HQAdInfoWrapper; with autoShow set it passes
 * the wrapper straight to showAd, and loadAdAndShow is loadAd with autoShow true. The
 * interruptLoading flag links the calls: loadAd clears it, cancelLoading sets it, and while it is
 * set the load listener reports no failure and skips auto-show. showAd attaches an interaction
 * listener and then shows the ad, so show, click, close, skip and completion are each logged.
 */
package com.teldavia.libadimpl.platform.csj.interstitial

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.api.IInterstitialAdUtil
import com.teldavia.libad.pri.constant.AdConstant
import com.teldavia.libad.pri.util.ext.convertTo
import com.teldavia.libadimpl.platform.csj.base.CSJBaseAdUtil
import com.teldavia.libadimpl.platform.csj.util.LogUtil

/** 穿山甲插屏广告实现 */
class CSJInterstitialAdUtil(var activity: Activity): CSJBaseAdUtil(activity), IInterstitialAdUtil{
    /** 是否中断广告的加载 */
    var interruptLoading = false

    /**
     * This only sets a flag and does not stop the request the SDK already has; the load listener
     * reads the flag when the SDK answers.
     */
    override fun cancelLoading() {
        interruptLoading = true
    }

    override fun loadAd(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (log: AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        autoShow: Boolean
    ) {
        // Cleared at the start of each load so that an earlier cancel cannot mute this request. A
        // cancelLoading call made before the SDK replies still counts, because the listener reads
        // the field when it fires.
        interruptLoading = false
        val adSlot = AdSlot.Builder()
            .setCodeId(adUnitId) //广告位id
            .setOrientation(1) //必填参数，期望视频的播放方向
            .build()
        logFun.invoke(AdLogModel.create(adName() + "广告发起请求", AdLogType.AD_REQUEST.text, adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId)))
        getAdNativeLoader().loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener{
            /** 加载错误 */
            override fun onError(code: Int, message: String?) {
                logFun.invoke(AdLogModel.create(adName() + "加载失败,code=$code,msg=$message",
                    AdLogType.AD_LOAD_FAIL.text, adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                ))
                // The failure is logged in every case, but the callback hears of it only if
                // loading was not cancelled.
                if(!interruptLoading){
                    callback?.fail( code, message?: "")
                }
            }

            /** 加载真正完成 */
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                logFun.invoke(AdLogModel.create(adName() + "加载成功", AdLogType.AD_LOAD_SUCCESS.text, adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId)))
                val adInfo = HQAdInfoWrapper(ad)
                // loadSuccess is sent whether or not loading was cancelled; only the automatic
                // show depends on the flag.
                callback?.loadSuccess(adInfo)
                if(autoShow && !interruptLoading)
                    showAd(adInfo, adUnitId, adPositionId, dataId, logFun, callback)
            }

            /** 缓存完成 */
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                // Caching is only logged. Neither loadAd nor showAd waits for this event.
                logFun.invoke(AdLogModel.create(adName() + "缓存成功", AdLogType.AD_CACHE_SUCCESS.text, adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId)))

            }

            /** 缓存完成废弃方法 */
            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {

            }
        })
    }

    override fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (log: AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // The same load path as loadAd, with autoShow fixed to true so a successful load goes
        // straight to showAd.
        loadAd(adUnitId, adPositionId, dataId, logFun, callback, true)
    }

    override fun showAd(
        adInfo: HQAdInfoWrapper,
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (log: AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // A wrapper with no ad is rejected with AdConstant.ERROR_CODE before any cast or logging.
        if(adInfo.ad == null){
            callback?.fail(AdConstant.ERROR_CODE, "广告参数为空")
            return
        }
        val ad = adInfo.ad.convertTo<TTFullScreenVideoAd>()
        if (ad != null) {
            // The readiness flag is only logged here; the show goes ahead whatever it says.
            val readyMsg = "isReady=${ad.mediationManager.isReady}"
            logFun.invoke(AdLogModel.create(adName() + readyMsg, AdLogType.AD_OTHER.text, adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId)))
            // Shared by the listener callbacks. It stays null until onAdShow, so those callbacks
            // log adUnitId as the slot id until the show's eCPM info is known.
            var showEcpm: MediationAdEcpmInfo? = null
            ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    // The eCPM is taken when the ad is shown, and later click, close, skip and
                    // completion logs reuse it.
                    showEcpm = ad.mediationManager?.showEcpm
                    logFun.invoke(AdLogModel.create(adName() + "展示成功", AdLogType.AD_SHOW_SUCCESS.text, showEcpm?.slotId ?: adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)))
                    callback?.showSuccess(showEcpm)
                }
                override fun onAdVideoBarClick() {
                    logFun.invoke(AdLogModel.create(adName() + "被点击", AdLogType.AD_CLICKED.text, showEcpm?.slotId ?: adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)))
                    callback?.onAdClicked()
                }

                override fun onAdClose() {
                    logFun.invoke(AdLogModel.create(adName() + "关闭", AdLogType.AD_CLOSE.text, showEcpm?.slotId ?: adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)))
                    callback?.closeAd()
                }

                override fun onSkippedVideo() {
                    logFun.invoke(AdLogModel.create(adName() + "点击跳过", AdLogType.AD_CLICK_SKIP.text, showEcpm?.slotId ?: adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)))
                }

                override fun onVideoComplete() {
                    logFun.invoke(AdLogModel.create(adName() + "播放完成", AdLogType.AD_PLAY_COMPLETE.text, showEcpm?.slotId ?: adUnitId, LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)))
                }
            })
            // The ad is shown on the Activity given to the constructor, with the listener above
            // already attached.
            ad.showFullScreenVideoAd(activity)
        }
    }

    override fun destroy() {

    }
}
