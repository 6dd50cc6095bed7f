/*
 * Loads and shows a splash ad through the CSJ SDK loader, reporting each stage both to a
 * caller-supplied log function and to an IHQAdShowCallback. loadAd builds an AdSlot from the
 * stored size and mediation request info, then the SDK listener decides the path. With autoShow, a
 * rendered ad goes straight to showAd, which attaches the show listener and adds the splash view
 * to the container. Without autoShow, the rendered ad is handed back in a HQAdInfoWrapper so the
 * caller can pass it to showAd later. The size, timeout and mediation info are read only when
 * loadAd runs, so their setters must be called before it; destroy releases the last rendered ad.
 */
package com.teldavia.libadimpl.platform.csj.splash

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.api.ISplashAdUtil
import com.teldavia.libad.pri.constant.AdConstant
import com.teldavia.libad.pri.util.UIUtils
import com.teldavia.libad.pri.util.ext.addTo
import com.teldavia.libad.pri.util.ext.convertTo
import com.teldavia.libadimpl.platform.csj.base.CSJBaseAdUtil
import com.teldavia.libadimpl.platform.csj.util.LogUtil

/**
 * 穿山甲 开屏广告
 */
class CSJSplashAdUtil(private val activity: Activity) : CSJBaseAdUtil(activity), ISplashAdUtil {

    private var mForceGoMain = false
    private var mIsExpress = false
    private var mIsHalfSize = false

    /**
     * Passed as the timeout argument of loadSplashAd on every load; 5000 unless setTimeOut
     * replaced it first.
     */
    private var timeOut = 5000
    /**
     * Taken from the screen once, at construction; setAdSize overwrites it.
     */
    private var splashWidthDp = UIUtils.getScreenWidthDp(activity)

    // 半屏时高度取屏幕的4/5
    private var splashHeightDp = UIUtils.px2dip(this.activity, UIUtils.getScreenHeight(this.activity)).let {
        // With the half-size flag set at construction, an 800dp-tall screen gives 800 * 4 / 5 =
        // 640f, otherwise 800f; setAdSize overwrites the result.
        if (mIsHalfSize) it * 4 / 5F else it.toFloat()
    }

    /**
     * Set only in onSplashRenderSuccess with a non-null ad, so destroy has something to release
     * only after a successful render.
     */
    private var mCsjSplashAd: CSJSplashAd? = null

    /**
     * Null until setSplashCoverAd runs; copied into each new MediationAdSlot.
     */
    private var mMediationSplashRequestInfo: MediationSplashRequestInfo? = null

    /**
     * Releases only the most recently rendered ad's mediation manager; does nothing if no render
     * has succeeded.
     */
    override fun destroy() {
        mCsjSplashAd?.mediationManager?.destroy()
    }

    /**
     * Built fresh on each call, so it picks up whatever request info is stored at that moment,
     * which may be null.
     */
    fun getMediationAdSlot(): MediationAdSlot {
        return MediationAdSlot.Builder()
            .setSplashShakeButton(true)
            .setMuted(false)
            .setVolume(1F)
            .setMediationSplashRequestInfo(mMediationSplashRequestInfo)
            .build()
    }

    /**
     * Every listener outcome is logged through logFun first and then reported to callback, when
     * one is given. A successful load with autoShow fires loadSuccess at load time and then shows
     * at render time. Without autoShow, loadSuccess fires only after rendering.
     */
    override fun loadAd(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        adContainer: ViewGroup?,
        hideSkip: Boolean,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        autoShow: Boolean
    ) {
        // The stored sizes are in dp and are converted to pixels for the accepted image size; for
        // example, a 360dp width becomes 1080px at 3x density.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adUnitId)
            .setImageAcceptedSize(
                UIUtils.dp2px(activity, splashWidthDp),
                UIUtils.dp2px(activity, splashHeightDp)
            )
            .setMediationAdSlot(getMediationAdSlot())
            .build()

        // Logged before the request goes out, so a request entry exists even if no listener
        // callback ever arrives.
        logFun.invoke(
            AdLogModel.create(
                "${adName()}广告发起请求",
                AdLogType.AD_REQUEST.text,
                adUnitId,
                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
            )
        )

        getAdNativeLoader().loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}加载成功",
                            AdLogType.AD_LOAD_SUCCESS.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    // The skip button is hidden at load time, before rendering, and only when an
                    // ad object was returned.
                    if (hideSkip && ad != null) {
                        ad.hideSkipButton()
                    }
                    // In autoShow mode this is the only loadSuccess call; the ad still has to
                    // render before it is shown.
                    if (autoShow) {
                        if (callback != null) {
                            callback.loadSuccess(
                                HQAdInfoWrapper(
                                    ad
                                )
                            )
                        }
                    }
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}加载失败,code=${error?.code},msg=${error?.msg}",
                            AdLogType.AD_LOAD_FAIL.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    if (callback != null) {
                        // A null error falls back to AdConstant.ERROR_CODE and an empty message.
                        callback.fail(error?.code ?: AdConstant.ERROR_CODE, error?.msg ?: "")
                    }
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    // A render success that carries no ad is treated as a failure, and the method
                    // returns before anything is stored.
                    if (ad == null) {
                        logFun.invoke(
                            AdLogModel.create(
                                "${adName()}渲染失败,返回的ad为空",
                                AdLogType.AD_RENDER_FAIL.text,
                                adUnitId,
                                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                            )
                        )
                        if (callback != null) {
                            callback.fail(
                                AdConstant.ERROR_CODE,
                                "${adName()}渲染失败,返回的ad为空"
                            )
                        }
                        return
                    }
                    // Stored before the container check so that destroy can still release the ad
                    // if showing fails below.
                    mCsjSplashAd = ad
                    if (autoShow) {
                        // The container is nullable in loadAd, but showAd requires one, so
                        // autoShow with a null container ends in a fail callback.
                        if (adContainer == null) {
                            logFun.invoke(
                                AdLogModel.create(
                                    "${adName()}渲染失败,adContainer为空",
                                    AdLogType.AD_RENDER_FAIL.text,
                                    adUnitId,
                                    LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                                )
                            )
                            if (callback != null) {
                                callback.fail(
                                    AdConstant.ERROR_CODE,
                                    "${adName()}渲染失败,adContainer为空"
                                )
                            }
                            return
                        }
                        logFun.invoke(
                            AdLogModel.create(
                                "${adName()}渲染成功",
                                AdLogType.AD_RENDER_SUCCESS.text,
                                adUnitId,
                                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                            )
                        )
                        // The render-success log comes before showAd, so it precedes any show or
                        // fail entries that showAd writes.
                        showAd(
                            HQAdInfoWrapper(ad),
                            adUnitId,
                            adPositionId,
                            dataId,
                            adContainer,
                            logFun,
                            callback
                        )
                    } else {
                        // In preload mode, success is reported only after rendering, and the
                        // wrapper is what the caller later passes to showAd.
                        if (callback != null) {
                            callback.loadSuccess(
                                HQAdInfoWrapper(
                                    ad
                                )
                            )
                        }
                    }
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}渲染失败,code=${error?.code},msg=${error?.msg}",
                            AdLogType.AD_RENDER_FAIL.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    if (callback != null) {
                        // Same fallback as a load failure: ERROR_CODE and an empty message when
                        // error is null.
                        callback.fail(error?.code ?: AdConstant.ERROR_CODE, error?.msg ?: "")
                    }
                }
            }, timeOut
        )
    }

    override fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        adContainer: ViewGroup,
        hideSkip: Boolean,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // Same as loadAd with autoShow forced on, but with a non-null container, so the
        // null-container branch cannot be reached from here.
        loadAd(adUnitId, adPositionId, dataId, adContainer, hideSkip, logFun, callback, true)
    }

    /**
     * Replaces both dimensions, including the height set at construction, and returns this so
     * calls can be chained before loadAd.
     */
    override fun setAdSize(splashWidthDp: Float, splashHeightDp: Float): ISplashAdUtil {
        this.splashWidthDp = splashWidthDp
        this.splashHeightDp = splashHeightDp
        return this
    }

    override fun setSplashCoverAd(adId: String) {
        // Wraps adId together with the Pangle network constant and the library's app name and CSJ
        // app id; the result takes effect at the next loadAd.
        mMediationSplashRequestInfo = object : MediationSplashRequestInfo(
            MediationConstant.ADN_PANGLE,
            adId,
            LibAdApi.APP_NAME,
            LibAdApi.AD_APP_ID_CSJ
        ) {}
    }

    override fun setTimeOut(splashTimeOut: Int) {
        // Affects only later loads, since the value is read when loadSplashAd is called.
        this.timeOut = splashTimeOut
    }

    override fun showAd(
        adInfo: HQAdInfoWrapper,
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        adContainer: ViewGroup,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // Both guards log and fail with AdConstant.ERROR_CODE and return before any listener or
        // view is touched.
        if (adInfo.ad == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}展示失败,未获取到广告",
                    AdLogType.AD_SHOW_FAIL.text,
                    adUnitId,
                    LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                )
            )
            if (callback != null) {
                callback.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,未获取到广告")
            }
            return
        }
        if (adInfo.ad !is CSJSplashAd) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}展示失败,广告类型错误",
                    AdLogType.AD_SHOW_FAIL.text,
                    adUnitId,
                    LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                )
            )
            if (callback != null) {
                callback.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,广告类型错误")
            }
            return
        }
        // Reached only after the is-check above, so the conversion targets a CSJSplashAd.
        val splashAd = adInfo.ad.convertTo<CSJSplashAd>()
        // Shared by the three listener callbacks. Show fills it in, and click and close reuse its
        // slotId for their logs, falling back to adUnitId while it is still null.
        var showEcpm: MediationAdEcpmInfo? = null
        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                // The let yields null whenever ad or its ECPM info is null, so the result matches
                // the plain safe-call chain.
                showEcpm = ad?.mediationManager?.showEcpm.let {
                    if (ad == null || it == null) {
                        null
                    } else {
                        it
                    }
                }
                logFun.invoke(
                    AdLogModel.create(
                        "${adName()}展示成功",
                        AdLogType.AD_SHOW_SUCCESS.text,
                        showEcpm?.slotId ?: adUnitId,
                        LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                    )
                )
                if (callback != null) {
                    // May receive null when the mediation manager gives no ECPM info.
                    callback.showSuccess(showEcpm)
                }
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                logFun.invoke(
                    AdLogModel.create(
                        "${adName()}被点击",
                        AdLogType.AD_CLICKED.text,
                        showEcpm?.slotId ?: adUnitId,
                        LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                    )
                )
                if (callback != null) {
                    callback.onAdClicked()
                }
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // Uses the mediation slot id captured at show time when there is one, otherwise
                // the requested unit id.
                val showId = showEcpm?.slotId ?: adUnitId
                // A closeType of 2 is logged as a countdown-end close, and 1 or 3 as a skip click.
                // Any other value writes no log entry, but closeAd is still called below.
                when (closeType) {
                    2 -> logFun.invoke(
                        AdLogModel.create(
                            "${adName()}关闭,倒计时结束关闭",
                            AdLogType.AD_CLOSE.text,
                            showId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    1, 3 -> logFun.invoke(
                        AdLogModel.create(
                            "${adName()}点击跳过",
                            AdLogType.AD_CLICK_SKIP.text,
                            showId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                }
                if (callback != null) {
                    callback.closeAd()
                }
            }
        })
        // The listener is set before the view is attached, so it is in place when the ad appears.
        // If splashView is null, nothing is added and no fail callback is made.
        splashAd.splashView?.addTo(adContainer, true)
    }
}
