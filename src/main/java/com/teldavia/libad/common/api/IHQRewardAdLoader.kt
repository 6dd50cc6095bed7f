/*
 * Public contract for rewarded ads. It offers only a combined load-and-show call, with no separate
 * preload or show step, and adName defaults to the reward constant.
 */
package com.teldavia.libad.common.api

import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant

interface IHQRewardAdLoader {

    // - 加载方式一: 加载并显示广告对象
    fun loadAdAndShow(
        adParam: HQAdParam, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig? = null
    )

    // - Loader 的 name
    fun adName(): String = AdConstant.AD_NAME_REWARD

    // - 销毁
    fun destroy()

}
