/*
 * Runs real shell commands through ShellUtil.getInstance() from the test JVM. Arithmetic expansion
 * shows the output comes back with its trailing newline. A long seq output shows the reader drains
 * the pipe instead of blocking, and getSystemProperty is checked against Build.VERSION.SDK_INT.
 */
package app.security

import android.app.Application
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellUtilTest {

    @Test
    fun execShellReturnsCommandOutput() {
        assertEquals("42\n", ShellUtil.getInstance().execShell("echo $((6 * 7))"))
    }

    /**
     * The timeout turns a stall, where the command waits on a full pipe while the caller waits for
     * the command, into a failure instead of a hung run.
     */
    @Test(timeout = 20_000)
    fun execShellReturnsOutputLargerThanThePipeBuffer() {
        // About 109 KB, more than a pipe holds before the writer must wait for a reader.
        assertEquals((1..20000).joinToString("\n", postfix = "\n"), ShellUtil.getInstance().execShell("seq 1 20000"))
    }

    @Test
    fun getSystemPropertyReadsProperty() {
        // The expected value is the SDK level Robolectric runs the test with, so the property read
        // must agree with it.
        assertEquals(Build.VERSION.SDK_INT.toString(), ShellUtil.getInstance().getSystemProperty("ro.build.version.sdk"))
    }
}
