/*
 * Starts the default AppLog once per JVM with the same configuration calls the application makes,
 * pointed at a local AppLogServer, and checks where events and the device id end up. The first
 * test sends exam_submit and expects it both at the registered EventSender as a custom event and
 * at the server's /applog/event path. There the header must carry the configured channel and aid
 * and the assigned device id, and afterwards the started AppConfig must reject changes. The second
 * test checks that the did AppLog reports is the one AppInfoRegistry and DeviceIdStore expose once
 * the scheduler's tasks have run.
 */
package app.log

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.abtest.BDAbSdk
import app.monitor.DeviceIdStore
import app.registry.AppInfoRegistry
import app.server.ServerConfigs
import app.task.TaskScheduler
import applogserver.AppLogServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLogTest {
    companion object {
        /**
         * A non-null server tells later tests that AppLog has already been started, and they reuse
         * it.
         */
        private var server: AppLogServer? = null
        /**
         * Written by the EventSender callback and read by the test; CopyOnWriteArrayList tolerates
         * that happening on different threads.
         */
        private val customEvents = CopyOnWriteArrayList<String>()
        private lateinit var config: AppConfig

        /** The default AppLog starts once per JVM, so the tests share one start made as the app makes it. */
        @Synchronized
        private fun startLikeTheApp(app: Application): AppLogServer {
            // Later calls return the first server, and @Synchronized keeps two callers from both
            // starting one.
            server?.let { return it }
            val started = AppLogServer.start()
            server = started
            // Set before AppLog.start so the started instance sends to this server.
            System.setProperty(ServerConfigs.SERVER_URL_PROPERTY, started.baseUrl)
            // Only custom events are recorded, as category/action/label strings; the other
            // callbacks do nothing.
            AppLog.setEventSender(object : EventSender {
                override fun sendCustomEvent(category: String, action: String, label: String) {
                    customEvents.add("$category/$action/$label")
                }
                override fun sendPageView(pagePath: String, pageTitle: String) {}
                override fun sendHeader(isBackup: Boolean, header: JSONObject) {}
                override fun sendRequest(isBackup: Boolean, url: String?, method: String, contentType: String,
                                         accept: String, userAgent: String, body: String) {}
                override fun sendBody(isBackup: Boolean, body: JSONObject?) {}
            })
            // Same calls as SeptenaryApplication.initAfterPolicy.
            config = AppConfig("app-secret", "jl_toutiao")
            config.setServerConfig(0)
            config.setPersistEvents(false)
            config.setEventSync(false)
            config.setVerbose(false)
            AppLog.setEnabled(true)
            config.setConsentGiven(true)
            BDAbSdk.getInstance().attach(app, AppLog.getInstance())
            AppLog.start(app, config)
            return started
        }

        private fun awaitDid(): String {
            // Polls up to 100 times at 50 ms, about five seconds, because the did may not be set
            // when start returns; after that it returns whatever did holds, possibly empty.
            repeat(100) {
                if (AppLog.getInstance().did.isNotEmpty()) return AppLog.getInstance().did
                Thread.sleep(50)
            }
            return AppLog.getInstance().did
        }
    }

    @Test
    fun eventReachesListenerAndServer() {
        val server = startLikeTheApp(RuntimeEnvironment.getApplication())
        AppLog.sendEvent("exam_submit", JSONObject().put("score", 92))

        // Checked without waiting, so the sender must receive the event within sendEvent; the
        // label is the params JSON text.
        assertTrue(customEvents.contains("event_v3/exam_submit/{\"score\":92}"))
        // Other requests may arrive first, so requests are taken until one whose first event_v3
        // entry is exam_submit; 5 s with nothing received fails the test.
        while (true) {
            // fail throws, and the cast to Nothing lets the elvis expression type as a non-null
            // request.
            val received = server.take(5000) ?: fail("event never reached the server") as Nothing
            val body = JSONObject(received.body)
            val event = body.getJSONArray("event_v3").getJSONObject(0)
            if (event.getString("event") != "exam_submit") continue
            assertEquals("/applog/event", received.path)
            assertEquals(92, event.getJSONObject("params").getInt("score"))
            val header = body.getJSONObject("header")
            assertEquals("jl_toutiao", header.getString("channel"))
            assertEquals("app-secret", header.getString("aid"))
            assertFalse(header.getString("device_id").isEmpty())
            // awaitDid waits if needed, so the header's device_id is compared with the did AppLog
            // finally reports.
            assertEquals(awaitDid(), header.getString("device_id"))
            break
        }
        // The started config is locked.
        try {
            // Setting an option after start must throw IllegalStateException and leave the stored
            // value unchanged.
            config.setEncryptStorage(true)
            fail("config changed after start")
        } catch (expected: IllegalStateException) {
            assertFalse(config.isEncryptStorage)
        }
    }

    @Test
    fun deviceIdHelpersFollowTheAppLogDeviceId() {
        val app = RuntimeEnvironment.getApplication()
        startLikeTheApp(app)
        val did = awaitDid()
        assertFalse(did.isEmpty())

        // Runs every scheduled startup task with a main-looper Handler, then idles the looper so
        // posted work finishes before the registries are read.
        TaskScheduler.create(Handler(Looper.getMainLooper()), app).executeAll()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(did, AppInfoRegistry.getDeviceInfo().deviceId)
        assertEquals(did, DeviceIdStore(app).deviceId)
        assertEquals("jl_toutiao", AppInfoRegistry.getPlatform().channel)
    }
}
