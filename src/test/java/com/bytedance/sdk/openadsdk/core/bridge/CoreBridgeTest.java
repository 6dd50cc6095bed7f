/*
 * Tests the pieces that carry calls and events between ValueSets and SparseArray functions. An
 * EventListener wrapped in a SparseArrayFunction and then an EventListenerAdapter gets back an
 * equal Result. FunctionBridge turns call and values into SparseArrays sent to a function. Config
 * readers accept nested sets either as a SparseArray or as a ValueSet, and MediationDataBridge
 * reads its slot through a bridge call.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.init.config.UserInfoWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.AdSlotWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreBridgeTest {

    @Test
    public void eventCrossesAFunctionAndComesBackAsTheSameEvent() {
        final List<Result> received = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        EventListener listener = (code, result) -> {
            codes.add(code);
            received.add(result);
            return null;
        };
        // The event is flattened on its way into the function and rebuilt into a Result on the
        // listener side. The code, message, success flag and values all have to survive that round
        // trip.
        EventListenerAdapter adapter = new EventListenerAdapter(new SparseArrayFunction(listener));
        Result result = proto.ResultBuilder.create().setCode(3).setMessage("ok").setSuccess(true)
                .setValues(proto.TriggerCreator.create().putString(9, "nine").build()).build();

        // The adapter passes back the listener's return value, which here is null.
        assertNull(adapter.onEvent(223100, result));
        assertEquals(223100, (int) codes.get(0));
        assertEquals(3, received.get(0).code());
        assertEquals("ok", received.get(0).message());
        assertTrue(received.get(0).isSuccess());
        assertEquals("nine", received.get(0).values().objectValue(9, String.class));

        // An event without a result crosses too.
        adapter.onEvent(223600, null);
        // A missing result reaches the listener as null, not as an empty Result.
        assertEquals(223600, (int) codes.get(1));
        assertNull(received.get(1));
    }

    @Test
    public void functionBridgeSendsTheCallCodeWithTheValues() {
        final List<SparseArray<Object>> calls = new ArrayList<>();
        // The call code arrives under -99999987. Code -99999986 is the values request, answered
        // with a SparseArray, and other codes answer with key 5 of the flattened arguments.
        Function<SparseArray<Object>, Object> function = array -> {
            calls.add(array);
            if ((int) array.get(-99999987) == -99999986) {
                SparseArray<Object> values = new SparseArray<>();
                values.put(1, "one");
                return values;
            }
            return array.get(5);
        };
        Bridge bridge = new FunctionBridge(function);

        // The ValueSet is flattened, so "five" ends up under key 5 next to the code 42.
        assertEquals("five", bridge.call(42, proto.TriggerCreator.create().putString(5, "five").build(), String.class));
        assertEquals(42, calls.get(0).get(-99999987));
        // values() sends -99999986 and wraps the returned SparseArray, so key 1 reads "one".
        assertEquals("one", bridge.values().objectValue(1, String.class));
        // A bridge built around a plain String has nothing to call and answers null.
        assertNull(new FunctionBridge("neither").call(1, null, Object.class));
    }

    @Test
    public void configsReadNestedSetsInEitherForm() {
        UserInfoWrapper user = new UserInfoWrapper(proto.TriggerCreator.create().putString(1, "u0").build());
        AdSlotParams params = new AdSlotParams.Builder().setAppId("5001").setUserInfo(user).build();
        assertEquals("u0", params.getUserInfo().objectValue(1, String.class));
        // Extra info was never set, so it reads as null.
        assertNull(params.getExtraInfo());

        SparseArray<Object> userArray = new SparseArray<>();
        userArray.put(1, "u");
        SparseArray<Object> networkArray = new SparseArray<>();
        // The user info nested under 262102 is a raw SparseArray, while 261016 holds a ValueSet.
        // The reader has to accept both forms.
        networkArray.put(262102, userArray);
        ValueSet root = proto.TriggerCreator.create().putObject(261012, networkArray)
                .putObject(261016, proto.TriggerCreator.create().build()).build();
        NetworkConfigValues config = new NetworkConfigValues(root);

        assertTrue(config.getNetworkInfo() instanceof AdSlotParams);
        assertEquals("u", config.getNetworkInfo().getUserInfo().objectValue(1, String.class));
        assertTrue(config.getMediationInfo() instanceof MediationInfoValues);
        // The mediation set under 261016 is empty, so it has no bid info.
        assertNull(config.getMediationInfo().getBidInfo());
    }

    @Test
    public void mediationDataReadsItsSlotFromTheBridge() {
        final SparseArray<Object> slot = new SparseArray<>();
        slot.put(8260029, "slot-1");
        // Answers only code 271045, with the slot array. Any other code gets null.
        Bridge bridge = new Bridge() {
            public <T> T call(int type, ValueSet values, Class<T> returnType) {
                return type == 271045 ? (T) slot : null;
            }

            public ValueSet values() {
                return null;
            }
        };
        // getSlot asks for code 271045 and wraps the returned array, so the slot id comes from key
        // 8260029.
        AdSlotWrapper wrapper = new MediationDataBridge(bridge).getSlot();
        assertEquals("slot-1", wrapper.getSlotId());
        // With no bridge, getSlot returns null instead of an empty wrapper.
        assertNull(new MediationDataBridge(null).getSlot());
    }
}
