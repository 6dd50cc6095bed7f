/*
 * Checks the SharedPrefs helpers against the Robolectric application context. checkFirstLaunch
 * reports true once and false on the next call. The agreement flag and request token start as
 * false and the empty string, then read back what was saved. Each test relies on Robolectric
 * giving it fresh preferences, since the first-launch check changes stored state.
 */
package app.device

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun firstLaunchIsTrueOnlyOnce() {
        assertTrue(SharedPrefs.checkFirstLaunch(context))
        assertFalse(SharedPrefs.checkFirstLaunch(context))
    }

    @Test
    fun agreementAndTokenAreKept() {
        assertFalse(SharedPrefs.isAgreement(context))
        assertEquals("", SharedPrefs.getRequestToken(context))
        SharedPrefs.saveAgreement(context)
        SharedPrefs.saveToken(context, "t1")
        assertTrue(SharedPrefs.isAgreement(context))
        assertEquals("t1", SharedPrefs.getRequestToken(context))
    }
}
