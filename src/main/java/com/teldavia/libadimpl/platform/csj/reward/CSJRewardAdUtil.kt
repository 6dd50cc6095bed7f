/*
 * Loads a rewarded video ad with the bytedance open ad SDK and shows it as soon as it loads,
 * unless loading was cancelled first. loadAdAndShow resets the per-load flags, logs the request,
 * and starts the load. Its listener stores the delivered ad and calls showAd, which attaches a
 * playback listener and then shows the ad. That listener logs each playback event through logFun
 * and forwards it to IHQAdShowCallback. It records completion, reward and click in shared fields,
 * and these are reported together through rewardAdCompleted when the ad closes.
 */
package com.teldavia.libadimpl.platform.csj.reward

import android.app.Activity
import android.os.Bundle

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.api.IRewardAdUtil
import com.teldavia.libad.pri.constant.AdConstant
import com.teldavia.libadimpl.platform.csj.base.CSJBaseAdUtil
import com.teldavia.libadimpl.platform.csj.util.LogUtil

/**
 * Holds the current ad and the per-load flags between the load listener and the playback listener,
 * so one instance serves one load-and-show cycle at a time.
 */
class CSJRewardAdUtil(var activity: Activity) : CSJBaseAdUtil(activity), IRewardAdUtil {
    /**
     * The last ad handed over by onRewardVideoAdLoad or onRewardVideoCached; showAd and destroy
     * act on whichever of them arrived last, and it stays null until one of them does.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    /**
     * 是否打断广告加载
     */
    var interruptLoading: Boolean = false

    /**
     * 广告是否播放完成并验证成功
     */
    private var adRewardVerify = false

    /**
     * 广告是否被点击
     */
    private var adRewardVideoClick = false

    /**
     * Does nothing when no ad is stored; the listener is attached before showRewardVideoAd so that
     * the first playback events are not missed.
     */
    private fun showAd(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (adLogModel: AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        mTTRewardVideoAd?.let {
            logFun.invoke(
                AdLogModel.create(
                    text = adName() + "isReady=" + it.mediationManager.isReady,
                    msgCode = AdLogType.AD_OTHER.text,
                    adUnitId = adUnitId,
                    adLogParams = LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                )
            )
            // 展示时由广告平台提供的竞价信息
            var showEcpm: MediationAdEcpmInfo? = null
            // Every event below logs showEcpm?.slotId, falling back to adUnitId while showEcpm is
            // still null, that is, for any event that fires before onAdShow.
            it.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    // Captured once at show time, so later clicks, closes and errors are logged
                    // against the same bidding info.
                    showEcpm = it.mediationManager?.showEcpm
                    logFun.invoke(
                        AdLogModel.create(
                            text = adName() + "展示成功",
                            msgCode = AdLogType.AD_SHOW_SUCCESS.text,
                            adUnitId = showEcpm?.slotId ?: adUnitId,
                            adLogParams = LogUtil.getLogParams(
                                adUnitId, adPositionId, dataId, showEcpm
                            )
                        )
                    )
                    callback?.showSuccess(showEcpm)
                }

                override fun onAdVideoBarClick() {
                    logFun.invoke(
                        AdLogModel.create(
                            text = adName() + "被点击",
                            msgCode = AdLogType.AD_CLICKED.text,
                            adUnitId = showEcpm?.slotId ?: adUnitId,
                            adLogParams = LogUtil.getLogParams(
                                adUnitId, adPositionId, dataId, showEcpm
                            )
                        )
                    )
                    // Kept only so onAdClose can report whether the user clicked during this
                    // showing.
                    adRewardVideoClick = true
                    callback?.onAdClicked()
                }

                override fun onAdClose() {
                    logFun.invoke(
                        AdLogModel.create(
                            text = adName() + "关闭",
                            msgCode = AdLogType.AD_CLOSE.text,
                            adUnitId = showEcpm?.slotId ?: adUnitId,
                            adLogParams = LogUtil.getLogParams(
                                adUnitId, adPositionId, dataId, showEcpm
                            )
                        )
                    )
                    callback?.closeAd()
                    // closeAd is sent in every case, but the reward result is dropped when the
                    // hosting activity is already destroyed.
                    if (!activity.isDestroyed) {
                        callback?.rewardAdCompleted(adRewardVerify, adRewardVideoClick)
                    }
                }

                override fun onVideoComplete() {
                    logFun.invoke(
                        AdLogModel.create(
                            text = adName() + "播放完成",
                            msgCode = AdLogType.AD_PLAY_COMPLETE.text,
                            adUnitId = showEcpm?.slotId ?: adUnitId,
                            adLogParams = LogUtil.getLogParams(
                                adUnitId, adPositionId, dataId, showEcpm
                            )
                        )
                    )
                    // Finishing playback counts as a reward even without onRewardArrived; if
                    // onRewardArrived comes later, its isRewardValid overwrites this, so
                    // completion followed by an invalid reward ends as false.
                    adRewardVerify = true
                }

                override fun onVideoError() {
                    logFun.invoke(
                        AdLogModel.create(
                            text = adName() + "播放失败",
                            msgCode = AdLogType.AD_PLAY_FAIL.text,
                            adUnitId = showEcpm?.slotId ?: adUnitId,
                            adLogParams = LogUtil.getLogParams(
                                adUnitId, adPositionId, dataId, showEcpm
                            )
                        )
                    )
                    // Only fail is sent here; the reward and click flags keep their values, so a
                    // later close still reports them.
                    callback?.fail(AdConstant.ERROR_CODE, adName() + "播放失败")
                }

                // Left empty, so this callback's rewardVerify and errorCode have no effect; the
                // reward state comes only from onVideoComplete and onRewardArrived.
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

                // Skipping is only logged; if playback never completed and no valid reward
                // arrived, adRewardVerify stays false and the close reports no reward.
                override fun onSkippedVideo() {
                    logFun.invoke(
                        AdLogModel.create(
                            text = adName() + "点击跳过",
                            msgCode = AdLogType.AD_CLICK_SKIP.text,
                            adUnitId = showEcpm?.slotId ?: adUnitId,
                            adLogParams = LogUtil.getLogParams(
                                adUnitId, adPositionId, dataId, showEcpm
                            )
                        )
                    )
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?
                ) {
                    // The SDK's verdict replaces whatever onVideoComplete set, in whichever order
                    // the two arrive; the last one wins.
                    adRewardVerify = isRewardValid
                    logFun.invoke(
                        AdLogModel.create(
                            text = adName() + "获取奖励",
                            msgCode = AdLogType.AD_VERIFY_SUCCESS.text,
                            adUnitId = showEcpm?.slotId ?: adUnitId,
                            adLogParams = LogUtil.getLogParams(
                                adUnitId, adPositionId, dataId, showEcpm
                            )
                        )
                    )
                }
            })
            // Shown in the activity given to the constructor.
            it.showRewardVideoAd(activity)
        }
    }

    override fun cancelLoading() {
        // Does not stop the SDK request; it only keeps the load listener from calling fail and
        // from showing the ad once loading ends.
        interruptLoading = true
    }

    override fun destroy() {
        // Releases only the ad stored last; an ad replaced earlier by onRewardVideoCached or by a
        // new load is not released here.
        mTTRewardVideoAd?.mediationManager?.destroy()
    }

    /**
     * 加载广告，加载成功后展示
     *
     * @param adUnitId   adUnitId
     * @param logFun    日志回调
     * @param callback  回调
     */
    override fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (adLogModel: AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // The flags are reset on every load so that a cancel, reward or click from the previous
        // load does not affect this one.
        interruptLoading = false
        adRewardVerify = false
        adRewardVideoClick = false
        // The slot carries only the unit id and the orientation value; no size or extra parameters
        // are set.
        val adSlot = AdSlot.Builder().setCodeId(adUnitId).setOrientation(1)
            .build()
        logFun.invoke(
            AdLogModel.create(
                "${adName()}广告发起请求",
                AdLogType.AD_REQUEST.text,
                adUnitId,
                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
            )
        )
        // The outcome of the request is handled only in this listener, so cancellation has to be
        // checked inside each callback.
        adNativeLoader.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                logFun.invoke(
                    AdLogModel.create(
                        "${adName()}加载失败,code=$code,msg=$message",
                        AdLogType.AD_LOAD_FAIL.text,
                        adUnitId,
                        LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                    )
                )
                // The failure is always logged, but the caller hears of it only if cancelLoading
                // was not called during the load.
                if (!interruptLoading) {
                    callback?.fail(code, message ?: "")
                }
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                logFun.invoke(
                    AdLogModel.create(
                        "${adName()}加载成功",
                        AdLogType.AD_LOAD_SUCCESS.text,
                        adUnitId,
                        LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                    )
                )
                // loadSuccess is sent even when ad is null or loading was cancelled, before the
                // null and cancel checks below.
                callback?.loadSuccess(HQAdInfoWrapper(ad))
                mTTRewardVideoAd = ad
                // Shows only a non-null ad that was not cancelled; a cancelled ad stays stored, so
                // destroy can still release it.
                if (mTTRewardVideoAd != null) {
                    if (!interruptLoading) {
                        showAd(adUnitId, adPositionId, dataId, logFun, callback)
                    }
                }
            }

            // A cached ad replaces the stored one but is not shown; it is used only if showAd or
            // destroy runs afterwards.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                logFun.invoke(
                    AdLogModel.create(
                        "${adName()}缓存成功",
                        AdLogType.AD_CACHE_SUCCESS.text,
                        adUnitId,
                        LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                    )
                )
                mTTRewardVideoAd = ad
            }

            // The SDK also offers this overload without an argument; it is ignored because the
            // overload above already stores the ad.
            override fun onRewardVideoCached() {}
        })
    }

}
