/*
 * Internal rewarded-ad contract: a single load-and-show call keyed by unit, position and data ids,
 * plus cancelLoading and destroy.
 */
package com.teldavia.libad.pri.api

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.pri.constant.AdConstant

interface IRewardAdUtil {

    fun loadAdAndShow(
        adUnitId: String, adPositionId: String, dataId: String,
        logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?
    )

    fun cancelLoading()

    fun adName(): String = AdConstant.AD_NAME_REWARD

    fun destroy()
}
