/*
 * Public contract for splash ads, with the same preload, show and combined paths as interstitials.
 * Unlike interstitials, showAd also needs the ViewGroup the splash is drawn into, and no call here
 * takes a timeout configuration.
 */
package com.teldavia.libad.common.api

import android.view.ViewGroup
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant

interface IHQSplashAdLoader {

    // - 加载方式一: 预加载广告对象，不显示
    fun loadAd(adParam: HQAdParam, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?, autoShow: Boolean = false)

    // - 加载方式二: 加载并显示广告对象
    fun loadAdAndShow(adParam: HQAdParam, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?)

    // - 显示广告对象的方法
    fun showAd(
        adInfo: HQAdInfoWrapper, adContainer: ViewGroup, logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    )

    // - Loader 的 name
    fun adName(): String = AdConstant.AD_NAME_SPLASH

    // - 销毁
    fun destroy()
}
