/*
 * Checks that a registered CustomJavaCrashCollector turns an exception thrown on a named worker
 * thread into a JSON payload, read back as the last entry queued on OooO00o.OooO00o(). The test
 * saves the JVM-wide default uncaught-exception handler first and restores it in finally, so
 * whatever handler register() leaves installed does not reach other tests.
 */
package app.crash

import android.app.Application
import com.bytedance.aq.hh.k.OooO00o
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashCollectorTest {

    @Test
    fun uncaughtExceptionReachesCrashReporterWithThreadAndStack() {
        val app = RuntimeEnvironment.getApplication()
        val saved = Thread.getDefaultUncaughtExceptionHandler()
        try {
            CustomJavaCrashCollector(app, ConfigLoader(), CrashReporter(app)).register()
            val worker = Thread({ throw IllegalStateException("question bank broken") }, "quiz-loader")
            worker.start()
            // join returns only after the worker has died, and the uncaught-exception handler runs
            // on that thread before it ends, so the payload is there when the assertions read it.
            worker.join()

            val payload = JSONObject(OooO00o.OooO00o().queued.last())
            assertEquals("quiz-loader", payload.getString("thread_name"))
            assertEquals("java", payload.getString("crash_type"))
            assertEquals(IllegalStateException::class.java.name, payload.getString("exception"))
            assertTrue(payload.getString("stack").contains("question bank broken"))
            // The stack text must carry both the exception message and a frame from this test
            // class, where the throwing lambda is defined.
            assertTrue(payload.getString("stack").contains(CrashCollectorTest::class.java.name))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved)
        }
    }
}
