package com.teldavia.libad.common.api

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.model.HQAdInfoWrapper

/**
 * Every method has an empty default. The ad utils report failures through fail(code, msg), which
 * falls back to fail() for callers that override only that one.
 */
interface IHQAdShowCallback {
    fun loadSuccess(ad: HQAdInfoWrapper?) {}

    fun showSuccess(showEcpm: MediationAdEcpmInfo?) {}

    fun fail() {}

    fun fail(code: Int, msg: String) = fail()

    fun closeAd() {}

    fun onAdClicked() {}

    fun rewardAdCompleted(adRewardVerify: Boolean, adRewardVideoClicked: Boolean) {}
}
