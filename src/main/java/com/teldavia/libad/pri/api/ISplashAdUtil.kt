/*
 * Internal splash contract keyed by unit, position and data ids. Beyond the public splash loader,
 * it takes a hideSkip flag, and loadAd accepts a null container. It also adds setters for size,
 * timeout and cover ad.
 */
package com.teldavia.libad.pri.api

import android.view.ViewGroup
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.constant.AdConstant

interface ISplashAdUtil {

    fun loadAd(
        adUnitId: String, adPositionId: String, dataId: String,
        adContainer: ViewGroup?, hideSkip: Boolean,
        logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?, autoShow: Boolean = false
    )

    fun loadAdAndShow(
        adUnitId: String, adPositionId: String, dataId: String,
        adContainer: ViewGroup, hideSkip: Boolean,
        logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?
    )

    fun showAd(
        adInfo: HQAdInfoWrapper, adUnitId: String, adPositionId: String, dataId: String,
        adContainer: ViewGroup, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?
    )

    /**
     * Returns an ISplashAdUtil, so the size can be set in a chain ahead of a load call.
     */
    fun setAdSize(splashWidthDp: Float, splashHeightDp: Float): ISplashAdUtil

    /**
     * These default bodies do nothing, so an implementation that has no use for a timeout or cover
     * ad need not override them.
     */
    fun setTimeOut(splashTimeOut: Int) {}

    fun setSplashCoverAd(adId: String) {}

    fun adName(): String = AdConstant.AD_NAME_SPLASH

    fun destroy()
}
