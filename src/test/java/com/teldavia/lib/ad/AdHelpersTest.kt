/*
 * Robolectric tests for the reward and interstitial ad helpers, steered by StandInAdSetting
 * switches that decide whether an ad fills, is watched to the end or loads late. setUp resets
 * those switches, MMKV, the cached platform implementations, the success list and the interstitial
 * showing flag, then builds a fresh activity, so no state crosses tests. Each callback appends to
 * a list, and the main looper is advanced before the assertions.
 */
package com.teldavia.lib.ad

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.StandInAdSetting
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.pri.AdPlatformFactory
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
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
class AdHelpersTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        StandInAdSetting.reset()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AdPlatformFactory.adImplMap.clear()
        LibAdApi.successPlatformList.clear()
        InterstitialAdHelper.setAdShowing(false)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Moves the main looper clock forward by ms, 10 seconds by default, and runs every posted or
     * delayed task due in that span, so loads and timeouts finish without real waiting.
     */
    private fun idle(ms: Long = 10_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun adData() = AdData().apply {
        id = "1"; advertisingSpaceId = "900000063"; advertPlatform = HQAdPlatform.csj.code
    }

    @Test
    fun rewardUnlocksOnlyWhenWatchedToTheEnd() {
        val results = mutableListOf<Boolean>()
        RewardAdHelper().showRewardAd(activity, adData()) { results += it }
        idle()
        StandInAdSetting.watchToEnd = false
        RewardAdHelper().showRewardAd(activity, adData()) { results += it }
        idle()
        StandInAdSetting.fill = false
        RewardAdHelper().showRewardAd(activity, adData()) { results += it }
        idle()
        // No idle follows this call, so the expected fourth false must already be in the list when
        // showRewardAd returns with a null ad.
        RewardAdHelper().showRewardAd(activity, null) { results += it }
        assertEquals(listOf(true, false, false, false), results)
    }

    @Test
    fun rewardThatNeverLoadsIsAnsweredAfterTheTimeout() {
        StandInAdSetting.loadDelayMs = 60_000
        val results = mutableListOf<Boolean>()
        RewardAdHelper().showRewardAd(activity, adData()) { results += it }
        // The answer must arrive between 19 and 21 seconds after the call: nothing at 19 s, one
        // false at 21 s, although the load itself would take 60 s.
        idle(19_000)
        assertEquals(emptyList<Boolean>(), results)
        idle(2_000)
        assertEquals(listOf(false), results)
    }

    @Test
    fun interstitialReportsShowingThenClosed_orFailure() {
        val results = mutableListOf<Boolean>()
        val helper = InterstitialAdHelper.create(activity, adData(), InterstitialAdHelper.Companion.AdType.changePage)
        helper.showAd { results += it }
        idle()
        // A filled interstitial reports true when it shows and then false when it closes, in that
        // order.
        assertEquals(listOf(true, false), results)

        StandInAdSetting.fill = false
        results.clear()
        helper.showAd { results += it }
        idle()
        assertEquals(listOf(false), results)
    }
}
