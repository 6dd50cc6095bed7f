/*
 * Tests the mediation wrappers that read values from a Bridge and send codes to it. It checks
 * AdSlotWrapper round-tripping through its ValueSet, item and info wrappers answering from codes,
 * and AdActionBridge sending its codes. It also checks that AdActionHandler and
 * MediationBridgeHandler dispatch incoming codes to their methods, unpacking positional values
 * from keys 0, 1, 2 and so on.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.core.slot.wrapper.ConfigWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback.AdCallbackWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback.AdStatusWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback.SlotRequestWrapper;
import com.bytedance.sdk.openadsdk.mediation.init.adapter.bridge.wrapper.InitCallbackWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import valueset.TriggerCreator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationWrapperTest {

    /** A bridge answering each code from a list of (code, answer) pairs and recording the calls. */
    private static class AnsweringBridge implements Bridge {
        /**
         * Records two entries per call: the code, then whatever the values hold under key 0.
         */
        final List<Object> calls = new ArrayList<>();
        /**
         * A flat array of alternating pairs, such as (266010, 3.5f, 266103, "app"). Each code must
         * be an Integer for the cast in call.
         */
        final Object[] answers;

        AnsweringBridge(Object... answers) {
            this.answers = answers;
        }

        public <T> T call(int type, ValueSet values, Class<T> returnType) {
            calls.add(type);
            // Reading key 0 needs a non-null set. For close below, the recorded null shows that
            // the set was present but empty at key 0.
            calls.add(values.objectValue(0, Object.class));
            // Steps two at a time through the pairs, and the first matching code wins. A code with
            // no pair gets null.
            for (int i = 0; i < answers.length; i += 2) {
                if ((int) answers[i] == type) {
                    return (T) answers[i + 1];
                }
            }
            return null;
        }

        public ValueSet values() {
            return null;
        }
    }

    @Test
    public void slotRoundTripsThroughItsValueSet() {
        // getPrice reads code 266010 and getAppName reads code 266103 from this bridge.
        AnsweringBridge adInfo = new AnsweringBridge(266010, 3.5f, 266103, "app");
        ValueSet source = TriggerCreator.create().putString(260001, "code-1").putInt(260006, 640)
                .putInt(260012, 3).putObject(260026, adInfo).build();

        // Copies the slot into a new ValueSet carrying the id "slot-9". Wrapping that copy must
        // give back every field, plus the id.
        ValueSet copy = AdSlotWrapper.toValueSetWithId(new AdSlotWrapper(source), "slot-9");
        AdSlotWrapper slot = new AdSlotWrapper(copy);

        assertEquals("code-1", slot.getCodeId());
        assertEquals(640, slot.getImageWidth());
        assertEquals(3, slot.getAdCount());
        assertEquals("slot-9", slot.getSlotId());
        // The ad info stored under 260026 is wrapped again on read, so the price comes from a call
        // with code 266010.
        assertEquals(3.5f, slot.getAdInfo().getPrice(), 0);
        assertEquals("app", slot.getAdInfo().getAppName());
        assertNull(new AdSlotWrapper(null).getAdInfo());
        // A null slot becomes an empty set, not null.
        assertEquals(0, AdSlotWrapper.toValueSet(null).sparseArray().size());
    }

    @Test
    public void itemAndActionBridgesSendTheirCodes() {
        // getType answers through code 271044 and getKeywords through 271046. getSlot has no
        // answer, so it wraps null and its id is null.
        AnsweringBridge item = new AnsweringBridge(271044, 2, 271046, Arrays.asList("a"));
        AdItemWrapper wrapper = new AdItemWrapper(item);
        assertEquals(2, wrapper.getType());
        assertEquals(Arrays.asList("a"), wrapper.getKeywords());
        assertNull(wrapper.getSlot().getSlotId());
        // Without a bridge, isMuted falls back to false.
        assertFalse(new AdInfoWrapper(null).isMuted());

        AnsweringBridge target = new AnsweringBridge();
        AdActionHandler handler = new RecordingHandler();
        new AdActionBridge(target).sendEvent(handler);
        new AdActionBridge(target).close();
        // sendEvent sends 270033 with the handler under key 0. close sends 270032 with nothing
        // under key 0, and the shared target keeps the calls in order.
        assertEquals(Arrays.asList(270033, handler, 270032, null), target.calls);
    }

    private static class RecordingHandler extends AdActionHandler {
        final List<String> calls = new ArrayList<>();

        public void onClose() {
            calls.add("close");
        }

        public void onEvent(int i, String str) {
            calls.add(i + " " + str);
        }

        public void onDestroy() {
            calls.add("destroy");
        }
    }

    @Test
    public void actionHandlerRunsTheCallbackOfEachCode() {
        RecordingHandler handler = new RecordingHandler();
        // Code 268013 unpacks the int at key 0 and the string at key 1 into onEvent(5, "shown").
        // 268014 and 268015 run onClose and onDestroy, and unknown code 1 adds nothing.
        handler.call(268013, TriggerCreator.create().putInt(0, 5).putString(1, "shown").build(), Void.class);
        handler.call(268014, null, Void.class);
        handler.call(268015, null, Void.class);
        handler.call(1, null, Void.class);
        assertEquals(Arrays.asList("5 shown", "close", "destroy"), handler.calls);
        // values() gives back the same instance on every call.
        assertSame(handler.values(), handler.values());
    }

    @Test
    public void handlerUnpacksPositionalArgumentsIntoItsMethods() {
        final List<Object> calls = new ArrayList<>();
        MediationBridgeHandler handler = new MediationBridgeHandler() {
            public Object invokeAction(int i, ValueSet valueSet) {
                return "action " + i;
            }

            public Map<String, Object> getInfoMap() {
                return Collections.<String, Object>singletonMap("n", 1);
            }

            public void setState(int i) {
            }

            public void loadAdList(Activity activity, List<AdItemWrapper> list, int i, int i2, Bridge bridge) {
                calls.add(list.size());
                calls.add(i);
                calls.add(i2);
            }

            public void initialize(Context context) {
            }

            public void loadFullAd(Context context, AdSlotWrapper adSlotWrapper, SlotRequestWrapper slotRequestWrapper, Bridge bridge) {
            }

            public void loadRewardAd(Context context, AdSlotWrapper adSlotWrapper, AdCallbackWrapper adCallbackWrapper, Bridge bridge) {
                calls.add(adSlotWrapper.getCodeId());
            }

            public void requestPermissions(Context context, int[] iArr) {
            }

            public void setAppId(String str) {
                calls.add(str);
            }

            public void setConfig(ConfigWrapper configWrapper) {
            }

            public void setExtras(Map<String, Object> map) {
            }

            public void setInitCallback(InitCallbackWrapper initCallbackWrapper) {
            }

            public int queryStatus(AdStatusWrapper adStatusWrapper) {
                return 7;
            }
        };
        // Code 270013 calls loadAdList with the list from key 1 and the ints from keys 2 and 3.
        // The two bridges arrive as a list of size 2.
        handler.call(270013, TriggerCreator.create().putObject(1, Arrays.asList(new AnsweringBridge(), new AnsweringBridge()))
                .putInt(2, 3).putInt(3, 4).build(), Void.class);
        // Code 270015 passes the string at key 0 to setAppId.
        handler.call(270015, TriggerCreator.create().putString(0, "app-1").build(), Void.class);
        // Code 270021 reaches loadRewardAd with an empty set, so the slot's code id is null.
        handler.call(270021, TriggerCreator.create().build(), Void.class);
        assertEquals(Arrays.<Object>asList(2, 3, 4, "app-1", null), calls);
        // Code 270020 returns queryStatus's result, 7, to the caller.
        assertEquals(7, (int) handler.call(270020, TriggerCreator.create().build(), Integer.class));
        // Code 271043 passes the int at key 0 to invokeAction, which answers "action 9".
        assertEquals("action 9", handler.call(271043, TriggerCreator.create().putInt(0, 9).build(), String.class));
        assertEquals(1, handler.call(270024, TriggerCreator.create().build(), Map.class).get("n"));
        // The handler publishes no values of its own.
        assertTrue(handler.values().sparseArray().size() == 0);
    }
}
