package com.teldavia.libad.pri.loader

import android.app.Activity
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.AdPlatformFactory
import com.teldavia.libad.pri.api.IAdImpl
import com.teldavia.libad.common.api.IHQAdShowCallback

abstract class HQBaseAdLoader(protected val activity: Activity) {

    /** The platform's impl, initialised on first creation; null when it can't be created. */
    protected fun getOrCreateAdImpl(adParam: HQAdParam): IAdImpl? =
        AdPlatformFactory.getOrCreateAdImpl(activity, HQAdPlatform.fromCode(adParam.platform), true)

    /** Forwards to callback and attaches adParam to the loaded ad, so showAd can use it later. */
    protected fun createCallback(adParam: HQAdParam, callback: IHQAdShowCallback?): IHQAdShowCallback =
        LoadCallback(callback, adParam, null)

    open fun destroy() {}
}
