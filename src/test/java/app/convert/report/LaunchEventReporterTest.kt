/*
 * Runs two Robolectric tests that start a local AppLogServer, point EventPoster at it through the
 * system property EventPoster.URL_PROPERTY, and check the launch_app event JSON that arrives. The
 * first registers a LaunchEventReporter before starting an AppLogInstance and expects the header
 * ids to match that instance's did. The second registers a DelayedLaunchEventReporter with an
 * instance that is never started and expects event_version 2 with an empty device_id. Each test
 * sets the property before registering and clears it in finally, so the address does not outlive
 * the server it names.
 */
package app.convert.report

import android.app.Application
import app.log.AppConfig
import app.tracking.AppLogInstance
import applogserver.AppLogServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchEventReporterTest {

    @Test
    fun registeredReporterPostsLaunchEventToConfiguredAddress() {
        val app = RuntimeEnvironment.getApplication()
        AppLogServer.start().use { server ->
            try {
                // Set before register() and start(), so the first post goes to the local server
                // under /sdk/app/, the path the assertion on received.path checks.
                System.setProperty(EventPoster.URL_PROPERTY, server.baseUrl + "/sdk/app/")
                val appLog = AppLogInstance()
                // Registration comes before appLog.start, so the reporter is already in place when
                // the instance starts and its did becomes available.
                LaunchEventReporter(app, appLog, false).register()
                appLog.start(app, AppConfig("1234", "jl_toutiao"))

                // take waits up to 10000 ms for one request, and assertNotNull turns a null result
                // into a failure.
                val received = server.take(10000)
                assertNotNull(received)
                assertEquals("/sdk/app/", received.path)
                val body = JSONObject(received.body)
                assertEquals("launch_app", body.getString("event_name"))
                val header = body.getJSONObject("header")
                // device_id and app_unique_id must both equal the did the started instance holds,
                // and app_unique_id_source names did as the source.
                assertEquals(appLog.did, header.getString("device_id"))
                assertEquals("did", header.getString("app_unique_id_source"))
                assertEquals(appLog.did, header.getString("app_unique_id"))
                assertEquals(app.packageName, header.getString("app_package"))
            } finally {
                System.clearProperty(EventPoster.URL_PROPERTY)
            }
        }
    }

    @Test
    fun delayedReporterPostsOnItsTimerWithoutIds() {
        val app = RuntimeEnvironment.getApplication()
        AppLogServer.start().use { server ->
            try {
                System.setProperty(EventPoster.URL_PROPERTY, server.baseUrl + "/sdk/app/")
                // The AppLogInstance is never started, so nothing supplies a device id, and the
                // header's device_id is expected to be the empty string.
                DelayedLaunchEventReporter(app, AppLogInstance()).register()

                val received = server.take(10000)
                assertNotNull(received)
                val body = JSONObject(received.body)
                assertEquals("launch_app", body.getString("event_name"))
                assertEquals("2", body.getString("event_version"))
                assertEquals("", body.getJSONObject("header").getString("device_id"))
            } finally {
                System.clearProperty(EventPoster.URL_PROPERTY)
            }
        }
    }
}
