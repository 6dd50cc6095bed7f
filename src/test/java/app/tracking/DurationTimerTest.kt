/*
 * Checks that DurationTimer adds only running time, so a second pause adds nothing, and that
 * AppConfig derives a file-safe database name from the app id.
 */
package app.tracking

import android.app.Application
import app.log.AppConfig
import app.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DurationTimerTest {

    @Test
    fun pauseAddsRunningTimeOnce() {
        val timer = DurationTimer(Logger("test"), "exam")
        timer.start(1000)
        timer.pause(1500)
        // The timer is already paused, so this adds nothing and the total stays 1500 - 1000 = 500.
        timer.pause(2000)

        assertEquals(500L, timer.elapsedTotal)
    }

    @Test
    fun defaultDbNameIsMadeFileSafeFromAppId() {
        // Trace: the slash and the space in app/id 1.2 each become an underscore while the dot is
        // kept, then @bd_tea_agent.db is appended.
        assertEquals("app_id_1.2@bd_tea_agent.db", AppConfig("app/id 1.2", "jl_toutiao").getDbName())
    }
}
