/*
 * Drives the app's launch under Robolectric against a local AppServer on a port reserved once per
 * class. startServer starts the server on that port with optional switches, launch resolves and
 * starts the manifest's launcher activity, and awaitNextScreen runs the main looper until some
 * activity start is recorded. tearDown stops any server and Koin after each test. The tests answer
 * the privacy dialog and check which screen follows, what the server received and what stays
 * stored.
 */
package com.brivara.manjiakao

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import app.device.SharedPrefs
import app.privacy.PrivacyPolicyDialog
import com.brivara.manjiakao.module.main.MainActivity
import com.brivara.manjiakao.module.splash.SecondActivity
import com.brivara.manjiakao.module.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import java.net.ServerSocket

/**
 * A user's launch: the manifest's launcher activity, the privacy dialog, the config from the app
 * server (pointed at this machine through manjiakao.server) and the screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Shared by every test in the class and set once, before the first test runs.
     */
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Port 0 asks the system for a free port; use closes the socket at once, so AppServer
            // can bind that port later.
            port = ServerSocket(0).use { it.localPort }
            // The app's server URL becomes this loopback address for every test in the class,
            // whether or not that test starts a server.
            System.setProperty(BuildConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:$port")
        }
    }

    /**
     * Stays null in tests that never call startServer, so tearDown's stop is then skipped.
     */
    private var server: AppServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    private fun startServer(vararg switches: Pair<String, String>): AppServer {
        val settings = AppServer.defaultSettings()
        // No splash ad: the splash goes on at once.
        settings.setProperty("switch.splash_ad", "false")
        // Applied after the splash-ad default, so a caller's pair can override it.
        switches.forEach { settings.setProperty(it.first, it.second) }
        // Kept in server so tearDown can stop it and tests can read the requests it received.
        return AppServer(settings).start(port).also { server = it }
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test unless exactly one launcher activity matches.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        intent.setClassName(app, launcher)
        // setup() takes the activity through create, start and resume, so the splash shows its
        // dialog before this returns.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, intent).setup().get()
    }

    /**
     * Null when the latest dialog is some other dialog or has been dismissed, which is what the
     * disagree test checks.
     */
    private fun privacyDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it is PrivacyPolicyDialog && it.isShowing }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /** The config request runs off the main thread; the next screen starts on main once it answers. */
    private fun awaitNextScreen(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Up to 300 rounds with a 20 ms sleep each, about six seconds plus looper time, before the
        // test fails.
        repeat(300) {
            // Runs what the config callback posted to main; only then can the next start be
            // recorded.
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        fail("no screen followed the splash")
        // fail already throws; this throw only gives the function its Intent return type.
        throw AssertionError()
    }

    @Test
    fun agreeingOpensMainWithItsMenuAndTheNextLaunchSkipsTheDialog() {
        startServer()
        val splash = launch()
        assertTrue(splash is SplashActivity)
        privacyDialog()!!.click(R.id.btn_submit)
        val next = awaitNextScreen()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Exactly one config request was made during the agreed launch.
        assertEquals(1, server!!.received("/system/userInformation/getAppConfig").size)

        // Robolectric only records the start, so MainActivity is built from the recorded intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = main.findViewById<android.widget.TextView>(R.id.tvMenu01)
        assertTrue(menu.isShown)
        assertEquals("精简500题", menu.text.toString())

        // The second launch must show no new dialog, because the agreement is now stored.
        val shown = ShadowDialog.getShownDialogs().size
        launch()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, awaitNextScreen().component!!.className)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = launch()
        privacyDialog()!!.click(R.id.tv_disagree)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(privacyDialog())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Not agreed: the next launch asks again.
        launch()
        assertTrue(privacyDialog() != null)
    }

    @Test
    fun withTheServerDownTheAppStillReachesMain() {
        // No server is started here, so the config request gets no answer.
        SharedPrefs.saveToken(RuntimeEnvironment.getApplication(), "t1")
        val splash = launch()
        privacyDialog()!!.click(R.id.btn_submit)
        assertEquals(MainActivity::class.java.name, awaitNextScreen().component!!.className)
        assertTrue(splash.isFinishing)
        // No answer, no token: the stored one stays.
        assertEquals("t1", SharedPrefs.getRequestToken(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun theServersSecondSplashSwitchRoutesThroughSecondActivity() {
        startServer("switch.second_splash_ad" to "true")
        launch()
        privacyDialog()!!.click(R.id.btn_submit)
        assertEquals(SecondActivity::class.java.name, awaitNextScreen().component!!.className)
        // Only checks that at least one config request arrived.
        assertFalse(server!!.received("/system/userInformation/getAppConfig").isEmpty())
    }
}
