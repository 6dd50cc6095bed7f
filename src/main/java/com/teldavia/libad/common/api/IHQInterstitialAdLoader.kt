/*
 * Public contract for interstitial ads. loadAd preloads an ad without showing it, and the
 * preloaded ad is later handed to showAd as an HQAdInfoWrapper; loadAdAndShow does both in one
 * call. Every call takes a log sink and a nullable callback, and timeoutConfig defaults to null.
 */
package com.teldavia.libad.common.api

import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant

interface IHQInterstitialAdLoader {

    // - 加载方式一: 预加载广告对象，不显示
    fun loadAd(
        adParam: HQAdParam, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig? = null, autoShow: Boolean = false
    )

    // - 加载方式二: 加载并显示广告对象
    fun loadAdAndShow(
        adParam: HQAdParam, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig? = null
    )

    // - 显示广告对象的方法
    fun showAd(adInfo: HQAdInfoWrapper, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?)

    // - Loader 的 name
    fun adName(): String = AdConstant.AD_NAME_INTERSTITIAL

    // - 销毁
    fun destroy()
}
