/*
 * Robolectric tests of LibAdApi against TTAdSdk, steered by StandInAdSetting: SDK start-up with a
 * privacy choice, preloading, and the splash load-and-show flow. setUp clears the switches, cached
 * platform implementations and success list and initialises MMKV, so each test starts with no
 * platform started. Events turns each report into a string so a whole sequence is compared at
 * once.
 */
package com.teldavia.libad

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.StandInAdSetting
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQTimeOutConfig
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.AdPlatformFactory
import com.teldavia.libad.pri.constant.AdConstant
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibAdApiTest {

    /** Records what the ad glue reports, in order. */
    private class Events : IHQAdShowCallback {
        val list = mutableListOf<String>()
        var ecpm: MediationAdEcpmInfo? = null
        override fun loadSuccess(ad: HQAdInfoWrapper?) { list += "load" }
        override fun showSuccess(showEcpm: MediationAdEcpmInfo?) { ecpm = showEcpm; list += "show" }
        /**
         * The code goes into the string, so a failure reads as fail:20001 and can be matched
         * exactly.
         */
        override fun fail(code: Int, msg: String) { list += "fail:$code" }
        override fun closeAd() { list += "close" }
        override fun rewardAdCompleted(adRewardVerify: Boolean, adRewardVideoClicked: Boolean) {
            list += "reward:$adRewardVerify"
        }
    }

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        StandInAdSetting.reset()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AdPlatformFactory.adImplMap.clear()
        LibAdApi.successPlatformList.clear()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle(ms: Long = 10_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun param(container: FrameLayout? = null) = HQAdParam().apply {
        // adId and adSpaceId carry the same value, which the splash test expects back as the slot
        // id of the show eCPM info.
        adId = "900000001"; adSpaceId = "900000001"; id = "1"; platform = HQAdPlatform.csj.code
        adContainer = container
    }

    @Test
    fun initSdkStartsTheSdkWithStoredPrivacyOrReportsFailure() {
        LibAdApi.updatePrivacyConfig(isLimitPersonalAds = true)
        val results = mutableListOf<Pair<HQAdPlatform, Boolean>>()
        LibAdApi.initSDK(activity, arrayListOf(HQAdPlatform.csj)) { p, ok -> results += p to ok }
        idle()
        // Starting csj is expected to report only csj, yet also to mark csj_jh as started, and the
        // limit-personal-ads choice set before initSDK must reach the SDK's mediation privacy
        // config.
        assertEquals(listOf(HQAdPlatform.csj to true), results)
        assertTrue(LibAdApi.isInitSuccess(HQAdPlatform.csj_jh))
        assertTrue(LibAdApi.limitPersonalAds())
        assertTrue(TTAdSdk.getMediationManager().privacyConfig.mediationPrivacyConfig.isLimitPersonalAds)

        // With sdkStarts off, the callback reports false for the platform that was asked for.
        StandInAdSetting.sdkStarts = false
        results.clear()
        LibAdApi.initSDK(activity, arrayListOf(HQAdPlatform.csj_jh)) { p, ok -> results += p to ok }
        idle()
        assertEquals(listOf(HQAdPlatform.csj_jh to false), results)
    }

    @Test
    fun preloadReachesTheSdkOnlyOnceInitialised() {
        val requests = TTAdSdk.getMediationManager().preloadRequests
        requests.clear()
        LibAdApi.preload(activity, HQAdPlatform.csj, rewardAdList = arrayListOf("r1"))
        // Before initSDK the preload must not reach the SDK at all, so the request list stays
        // empty.
        assertTrue(requests.isEmpty())
        LibAdApi.initSDK(activity, arrayListOf(HQAdPlatform.csj))
        idle()
        LibAdApi.preload(activity, HQAdPlatform.csj, arrayListOf("s1"), arrayListOf("r1"), null, arrayListOf("f1"))
        // Each non-null list gives one request and the null one gives none, so three requests
        // arrive, expected with ad types 3, 7 and 5 in that order.
        assertEquals(listOf(3, 7, 5), requests.map { (it as MediationPreloadRequestInfo).adType })
    }

    @Test
    fun splashShowsInTheContainerThenCloses_orFails() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val shown = Events()
        LibAdApi.createSplashAdLoader(activity).loadAdAndShow(param(container), {}, shown)
        idle()
        // A filled splash reports load, then show, then close, and leaves one view in the
        // container; ecpm holds the info passed with show.
        assertEquals(listOf("load", "show", "close"), shown.list)
        assertEquals("900000001", shown.ecpm?.slotId)
        assertEquals(1, container.childCount)

        StandInAdSetting.fill = false
        val failed = Events()
        LibAdApi.createSplashAdLoader(activity).loadAdAndShow(param(container), {}, failed)
        idle()
        assertEquals(listOf("fail:20001"), failed.list)
    }

    @Test
    fun splashWithoutContainerFailsAtOnce() {
        val events = Events()
        LibAdApi.createSplashAdLoader(activity).loadAdAndShow(param(), {}, events)
        // No idle is run, so without a container the failure must be reported before loadAdAndShow
        // returns, with AdConstant.ERROR_CODE.
        assertEquals(listOf("fail:${AdConstant.ERROR_CODE}"), events.list)
    }
}
