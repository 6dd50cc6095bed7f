/*
 * Tests that KsNativeAdBridge dispatches numeric function codes to the wrapped KsNativeAd's
 * video-play reports.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class KsNativeAdBridgeTest {

    @Test
    public void playCodesReachTheAd() {
        final List<String> reports = new ArrayList<>();
        // Fake ad that records each play report in call order.
        KsNativeAd ad = new KsNativeAd() {
            public void reportAdVideoPlayStart() {
                reports.add("start");
            }

            public void reportAdVideoPlayEnd() {
                reports.add("end");
            }
        };
        KsNativeAdBridge bridge = new KsNativeAdBridge(ad);
        // Code 8165 returns null for a Void result type.
        assertNull(bridge.call(8165, null, Void.class));
        bridge.applyFunction(8168, null, Void.class);
        // Code 1, and a bridge around a null ad, are also called; the final check shows that
        // neither adds a report.
        bridge.call(1, null, Void.class);
        new KsNativeAdBridge(null).call(8165, null, Void.class);
        // Exactly start then end: 8165 and 8168 each report once, in that order.
        assertEquals(List.of("start", "end"), reports);
    }
}
