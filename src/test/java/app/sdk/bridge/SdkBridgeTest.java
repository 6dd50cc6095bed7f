/*
 * Checks SdkBridge's lifecycle: create returns null before start, start with a built AdConfig
 * returns true, a created callback's OooO00o returns the params added to the config, and after
 * unregister a callback for the same key can be created again.
 */
package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class SdkBridgeTest {

    @Test
    public void startedBridgeHandsOutCallbacksOverTheBuiltConfig() {
        assertNull(SdkBridge.create("t1"));
        AdConfig config = new AdConfig.Builder("app-1", "app", "sec.test", 443)
                .addParam("aid", "1").setTimeout(5).setPath("/v1").build();
        assertTrue(SdkBridge.start(null, config));

        ForwardingCallback callback = SdkBridge.create("t1");
        // The map holds just the aid entry added through the Builder, and Map equality compares
        // entries, not map types.
        assertEquals(Map.of("aid", "1"), callback.OooO00o("t1", new byte[0]));
        SdkBridge.unregister("t1");
        assertNotNull(SdkBridge.create("t1"));
    }
}
