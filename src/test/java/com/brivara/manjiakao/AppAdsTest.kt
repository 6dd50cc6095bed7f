/*
 * Drives the app's own launch path under Robolectric against a local AppServer: the launcher
 * splash, the privacy dialog, the hand-over to MainActivity or SecondActivity, the interstitial on
 * main and the reward ad behind a study item's unlock dialog. StandInAdSetting's fill and
 * watchToEnd flags decide whether ads load and whether a reward counts as watched. Tests check the
 * records each shown ad posts to the server, read as keyBehaviors/advertType pairs. The port is
 * fixed once per class and set as the server URL property before any activity starts, and setUp
 * and tearDown reset the static ad state, the config and Koin between tests.
 */
package com.brivara.manjiakao

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.security.AdOptionManager
import com.brivara.manjiakao.module.main.MainActivity
import com.brivara.manjiakao.module.splash.SecondActivity
import com.bytedance.sdk.openadsdk.StandInAdSetting
import config.GlobalConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.net.ServerSocket
import java.time.Duration

/**
 * The ad jobs from the app's start (manifest launcher, privacy agreed, config from the app server
 * with every ad switch on), once with the ad stand-in loading and once failing.
 */
@RunWith(RobolectricTestRunner::class)
// The click throttle reads the wall clock; instrumented, it follows the test's clock.
@Config(instrumentedPackages = ["ui.binding"])
class AppAdsTest {
    companion object {
        /**
         * Chosen once for the class, so the URL property set from it stays valid for every test's
         * AppServer.
         */
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Opens a socket on a free ephemeral port only to learn its number, then closes it so
            // each test's AppServer can bind that port.
            port = ServerSocket(0).use { it.localPort }
            System.setProperty(BuildConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:$port")
        }
    }

    /**
     * Set by startServer, and tearDown's stop() needs every test to have called startServer.
     */
    private lateinit var server: AppServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Static ad state outlives a test within one JVM, so it is reset before and after each
        // one.
        StandInAdSetting.reset()
        // A fresh process: no config yet.
        AdOptionManager.optionInfo = null
        SecondActivity.splashAdInfoWrapper = null
    }

    @After
    fun tearDown() {
        server.stop()
        // Stops Koin so the next test's application can start it again.
        stopKoin()
        StandInAdSetting.reset()
    }

    private fun startServer(vararg settings: Pair<String, String>) {
        // Both ad switches are turned on first, and the varargs are applied after them, so they
        // can add settings or override these.
        val p = AppServer.defaultSettings()
        p.setProperty("switch.inters_ad_home", "true")
        p.setProperty("switch.reward_ad_unlock_res", "true")
        settings.forEach { p.setProperty(it.first, it.second) }
        server = AppServer(p).start(port)
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, so delayed posts fire
     * without waiting in real time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Tries up to 300 times, idling 100 ms of looper time and sleeping 10 ms of real time so
     * background threads can post, and returns the first started-activity intent.
     */
    private fun awaitNextScreen(): Intent {
        repeat(300) {
            idle(100)
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        fail("no screen followed")
        // fail always throws; this throw only satisfies the return type.
        throw AssertionError()
    }

    /** Key behaviours the server got (JSON bodies), as "keyBehaviors/advertType". */
    private fun behaviours() = server.received("/system/keyBehaviors/add").map { JSONObject(it.body) }
        .map { "${it.get("keyBehaviors")}/${it.opt("advertType")}" }

    /**
     * Waits up to about 300 rounds for the pair b, for example 71/61; a missing advertType shows
     * as null because opt returns null and the template prints it.
     */
    private fun awaitBehaviour(b: String) {
        repeat(300) {
            if (b in behaviours()) return
            idle(10)
            Thread.sleep(10)
        }
        fail("no $b in ${behaviours()}")
    }

    /** From the launcher: agree to the privacy policy, then main after the splash. */
    private fun startApp(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, leaveSplash(MainActivity::class.java)).setup().get()

    /** From the launcher: agree to the privacy policy; the splash hands over to the screen [to]. */
    private fun leaveSplash(to: Class<out Activity>): Intent {
        // Resolves the manifest's launcher activity as the platform would, and single() fails
        // unless exactly one matches.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        intent.setClassName(app, app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // Taps btn_submit on the latest dialog, the privacy agreement, so the splash can move on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit).performClick()
        val next = awaitNextScreen()
        assertEquals(to.name, next.component!!.className)
        // The splash must finish itself on hand-over, and it is then taken through the rest of its
        // lifecycle so no live instance is left behind.
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        return next
    }

    /** A study item on main: its unlock dialog's "watch video", then the reward ad. */
    private fun unlockStudyItem(main: MainActivity) {
        main.findViewById<View>(R.id.tvMenu01).performClick()
        idle(100)
        val views = ArrayList<View>()
        // findViewsWithText matches substrings regardless of case, so single with exact text
        // equality picks the one button.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(views, "观看视频", View.FIND_VIEWS_WITH_TEXT)
        views.single { (it as TextView).text == "观看视频" }.performClick()
        // Ten seconds of looper time lets the reward ad play and close and the unlock result
        // arrive.
        idle(10_000)
    }

    @Test
    fun adsShowAndUploadTheirEcpm_rewardedUnlocksAndClosedEarlyToasts() {
        startServer()
        val main = startApp()
        // The splash was shown: its eCPM (71) for the splash type 61 reaches the server.
        awaitBehaviour("71/61")

        // MainActivity's interstitial (load 300 ms) is up.
        idle(1_000)
        // The latest dialog is the interstitial, and it must be showing after 1 s.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        awaitBehaviour("71/62")
        // Lets the interstitial run until it closes before the study item is tapped.
        idle(10_000)

        unlockStudyItem(main)
        // A reward watched to the end unlocks the item, so the next started activity is its PDF
        // screen carrying the expected title extra.
        val pdf = shadowOf(app).nextStartedActivity
        assertEquals("精简500题", pdf.getStringExtra("intent_pdf_title_name"))
        awaitBehaviour("71/63")

        // From here the reward closes before its end, so no screen may start and the closed-early
        // toast appears instead.
        StandInAdSetting.watchToEnd = false
        unlockStudyItem(main)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("请观看完整视频，才能免费使用一次哟！~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun secondSplashShowsTheAdTheFirstPreloadedThenMain() {
        startServer("switch.second_splash_ad" to "true")
        // Built but not set up yet, so the preload started by the first splash can be checked
        // before SecondActivity uses it.
        val second = Robolectric.buildActivity(SecondActivity::class.java, leaveSplash(SecondActivity::class.java))
        awaitBehaviour("71/61")
        // The first splash started the second splash's load (type 65's space) as it handed over.
        idle(1_000)
        assertEquals("100000065", SecondActivity.splashAdInfoWrapper!!.adParam!!.adSpaceId)

        second.setup()
        val container = second.get().findViewById<ViewGroup>(R.id.splashAdContainer)
        // Waits until the preloaded ad view is attached, and idling stops once the container has a
        // child.
        repeat(300) { if (container.childCount == 0) { idle(10); Thread.sleep(10) } }
        assertEquals(1, container.childCount)
        // A second 71/61 record shows that the second splash showed its ad and reported its eCPM.
        repeat(300) { if (behaviours().count { it == "71/61" } < 2) { idle(10); Thread.sleep(10) } }
        assertEquals(2, behaviours().count { it == "71/61" })
        assertEquals(MainActivity::class.java.name, awaitNextScreen().component!!.className)
        // The interstitial on main keeps type 64's space.
        assertEquals("100000064", GlobalConfig.appKey)
    }

    @Test
    fun secondSplashWithTheStandInFailingStillReachesMain() {
        // No ad fills, so SecondActivity has to move on to main without one.
        StandInAdSetting.fill = false
        startServer("switch.second_splash_ad" to "true")
        Robolectric.buildActivity(SecondActivity::class.java, leaveSplash(SecondActivity::class.java)).setup()
        assertEquals(MainActivity::class.java.name, awaitNextScreen().component!!.className)
    }

    @Test
    fun failingAdsStillReachMainAndTheRewardToasts_attributionIsReported() {
        // Every ad load fails in this test.
        StandInAdSetting.fill = false
        startServer("firstFlag" to "true")
        // The channel meta-data is set on the package before startApp, so the app finds it during
        // launch.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("UMENG_CHANNEL", "jl_toutiao")
        val main = startApp()
        // Counts the dialogs after launch; an unchanged count 10 s later means the failed
        // interstitial never appeared.
        val dialogs = ShadowDialog.getShownDialogs().size
        idle(10_000)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        unlockStudyItem(main)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("请观看完整视频，才能免费使用一次哟！~", ShadowToast.getTextOfLatestToast())

        // The 67 record is posted without an advertType.
        awaitBehaviour("67/null")
        // Waits up to about 3 s for the attribution post, then requires exactly one.
        repeat(300) { if (server.received("/system/juLiang/attribution").isEmpty()) Thread.sleep(10) }
        assertEquals(1, server.received("/system/juLiang/attribution").size)
        // No eCPM record of any type may appear, since no ad was shown.
        assertTrue(behaviours().none { it.startsWith("71/") })
    }
}
