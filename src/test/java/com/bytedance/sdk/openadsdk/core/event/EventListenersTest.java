/*
 * Tests that listener base classes decode an event code and its Result values into calls on typed
 * handler methods. These cover bridge groups, compliance dialogs and render progress.
 * MapEventListener is also checked to reply with its transformParams output under the same key it
 * read from.
 */
package com.bytedance.sdk.openadsdk.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventListenersTest {

    /**
     * Used only so the test can check by identity that the same bridge object comes back out.
     */
    private static final Bridge A = valueset.TriggerCreator.DEFAULT_BRIDGE;

    private static Result result(ValueSet values) {
        return proto.ResultBuilder.create().setSuccess(true).setValues(values).build();
    }

    @Test
    public void listenersTurnTheirEventsIntoHandlerCalls() {
        final List<Object> calls = new ArrayList<>();
        new BridgeGroupListener() {
            @Override
            public void onBridgesReady(Bridge component, Bridge download, Bridge playable) {
                calls.add(component);
                calls.add(download);
                calls.add(playable);
            }
        }.onEvent(223200, result(proto.TriggerCreator.create().putObject(223201, A).putObject(223203, A).build()));
        // onBridgesReady runs exactly once, with all three parameters.
        assertEquals(3, calls.size());
        assertSame(A, calls.get(0));
        assertNull(calls.get(1));

        ComplianceListener compliance = new ComplianceListener() {
            @Override
            public void handleComplianceDialog(boolean isForced) {
                calls.add("dialog " + isForced);
            }

            @Override
            public void handleMarketFailedComplianceDialog() {
                calls.add("market");
            }
        };
        // 223101 = true becomes handleComplianceDialog(true). Code 223110 opens the market dialog
        // even with a null result. Code 223100 with a null result adds nothing, because the
        // expected list holds only one "dialog" entry.
        compliance.onEvent(223100, result(proto.TriggerCreator.create().putBoolean(223101, true).build()));
        compliance.onEvent(223110, null);
        compliance.onEvent(223100, null);

        new RenderEventListener() {
            @Override
            public void onProgress(Bridge videoViewBridge, int playTime) {
                calls.add("progress " + playTime);
            }

            @Override
            public void onStart() {
                calls.add("start");
            }
        }.onEvent(223602, result(valueset.TriggerCreator.create().putObject(223607, A).putInt(223608, 1200).build()));
        // subList(3, ...) skips the three entries added by the bridge-group listener.
        assertEquals(List.of("dialog true", "market", "progress 1200"), calls.subList(3, calls.size()));
    }

    @Test
    public void mapListenerAnswersWithTheTransformedMap() {
        MapEventListener listener = new MapEventListener() {
            @Override
            protected Map<String, Object> transformParams(Map<String, Object> rawParams) {
                // Copies the incoming map before adding to it, since Collections.singletonMap
                // cannot be modified.
                Map<String, Object> out = new HashMap<>(rawParams);
                out.put("added", 1);
                return out;
            }
        };
        // Reads the map under 223902 and replies with the transformed map under that same key.
        ValueSet reply = listener.onEvent(223901,
                result(proto.TriggerCreator.create().putObject(223902, Collections.singletonMap("k", "v")).build()));
        Map<?, ?> map = reply.objectValue(223902, Map.class);
        assertEquals("v", map.get("k"));
        assertEquals(1, map.get("added"));
        // Code 223900 with a null result gives a null reply.
        assertNull(listener.onEvent(223900, null));
    }
}
