/*
 * Wraps a caller's ad callback for one load request. Load outcomes stop the timeout coroutine that
 * the caller keeps in a shared Ref, and a successful load carries its request parameters on to the
 * listener. The two subclasses fix the parameters: interstitials pass none, while rewards require
 * one.
 */
package com.teldavia.libad.pri.loader

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Forwards every event to callback. A load result (loadSuccess or fail) cancels the timeout
 * watchdog held in job; a loaded ad gets adParam attached.
 */
internal open class LoadCallback(
    private val callback: IHQAdShowCallback?,
    private val adParam: HQAdParam?,
    private val job: Ref.ObjectRef<Job?>?
) : IHQAdShowCallback {

    /**
     * element is read when the event arrives, so a Job stored into the Ref after this callback was
     * built is still cancelled. A null element is skipped.
     */
    override fun loadSuccess(ad: HQAdInfoWrapper?) {
        job?.element?.cancel()
        // Set before forwarding, so the listener already finds adParam on the ad. A null ad or a
        // null adParam is forwarded unchanged.
        if (ad != null && adParam != null) ad.adParam = adParam
        callback?.loadSuccess(ad)
    }

    override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
        callback?.showSuccess(showEcpm)
    }

    override fun fail() {
        job?.element?.cancel()
        callback?.fail()
    }

    /**
     * Both fail overloads cancel, so the watchdog stops whichever form the SDK reports.
     */
    override fun fail(code: Int, msg: String) {
        job?.element?.cancel()
        callback?.fail(code, msg)
    }

    override fun closeAd() {
        callback?.closeAd()
    }

    override fun onAdClicked() {
        callback?.onAdClicked()
    }

    override fun rewardAdCompleted(adRewardVerify: Boolean, adRewardVideoClicked: Boolean) {
        callback?.rewardAdCompleted(adRewardVerify, adRewardVideoClicked)
    }
}

/**
 * Interstitial results carry no adParam, so a loaded interstitial is forwarded as it came.
 */
internal class InterstitialLoadCallback(callback: IHQAdShowCallback?, job: Ref.ObjectRef<Job?>) :
    LoadCallback(callback, null, job)

/**
 * Takes job first, unlike the base constructor. adParam is non-null here, so every loaded reward
 * ad gets it attached.
 */
internal class RewardLoadCallback(job: Ref.ObjectRef<Job?>, callback: IHQAdShowCallback?, adParam: HQAdParam) :
    LoadCallback(callback, adParam, job)
