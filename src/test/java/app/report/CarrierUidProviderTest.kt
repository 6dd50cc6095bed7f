/*
 * Tests the caching and the on/off switch of CarrierUidProvider.getUid through a subclass whose
 * requestUid counts calls and returns uid-N numbered by that count. With fetching enabled and a
 * 60-second timeout, a second getUid inside that window returns the first result without another
 * request. With fetching disabled, getUid returns a result whose error is 101128 and never calls
 * requestUid.
 */
package app.report

import android.app.Application
import android.content.Context
import android.net.Network
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarrierUidProviderTest {

    private class CountingProvider(config: FetchConfig) : CarrierUidProvider(config) {
        var requests = 0
        override val type = "cm"
        /**
         * Each call bumps requests and stamps the result with the current time, so uid-1 versus
         * uid-2 shows whether getUid reused an earlier result.
         */
        override fun requestUid(context: Context, mNetwork: Network?): ReportInfo {
            requests++
            return ReportInfo("0").apply {
                set("uid-$requests", "0", "token-$requests", "CMCC", 1, System.currentTimeMillis())
            }
        }
    }

    @Test
    fun freshResultIsReusedUntilTimeout() {
        val context = RuntimeEnvironment.getApplication()
        val provider = CountingProvider(FetchConfig(true, 60_000L))

        // A null network is passed through, and requestUid here ignores it.
        assertEquals("uid-1", provider.getUid(context, null).uid)
        assertEquals("uid-1", provider.getUid(context, null).uid)
        assertEquals(1, provider.requests)
    }

    @Test
    fun disabledConfigNeverFetches() {
        val provider = CountingProvider(FetchConfig(false, 60_000L))

        assertEquals("101128", provider.getUid(RuntimeEnvironment.getApplication(), null).error)
        assertEquals(0, provider.requests)
    }
}
