/*
 * Internal interstitial contract that follows the public loader. It takes the ad unit id, position
 * id and data id as separate strings instead of an HQAdParam, and it adds cancelLoading. No call
 * here takes a timeout configuration.
 */
package com.teldavia.libad.pri.api

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.constant.AdConstant

interface IInterstitialAdUtil {

    fun loadAd(
        adUnitId: String, adPositionId: String, dataId: String,
        logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?, autoShow: Boolean = false
    )

    fun loadAdAndShow(
        adUnitId: String, adPositionId: String, dataId: String,
        logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?
    )

    fun showAd(
        adInfo: HQAdInfoWrapper, adUnitId: String, adPositionId: String, dataId: String,
        logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?
    )

    fun cancelLoading()

    fun adName(): String = AdConstant.AD_NAME_INTERSTITIAL

    fun destroy()
}
