/*
 * Tests that DownloadBridge publishes a DownloadModel's getters as a ValueSet under numeric keys.
 * They also check that it runs model actions chosen by a code stored under -99999987, and that it
 * answers empty when it has no model. The model is a dynamic proxy that answers getters from a map
 * and logs every action it receives. Further tests check that DownloadStatusBridge turns each
 * status callback into an event code with a payload. The listener receives that as a Result, and a
 * function receives it as a SparseArray.
 */
package com.bytedance.sdk.openadsdk.api.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.download.api.model.fz;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadBridgeTest {

    /** A download model answering from a map by method name; records the actions it takes. */
    private static DownloadModel model(final Map<String, Object> answers, final List<String> actions) {
        // Every DownloadModel method is routed to the handler below, so the test needs no concrete
        // model class.
        return (DownloadModel) Proxy.newProxyInstance(DownloadModel.class.getClassLoader(),
                new Class<?>[]{DownloadModel.class}, (proxy, method, args) -> {
                    // Void methods and setFilePath count as actions and are logged as
                    // "name[args]", or just "name" when there are no arguments. setFilePath
                    // returns the proxy itself, which is why bridge.apply(setPath) below can be
                    // checked with assertSame against model.
                    if (method.getReturnType() == void.class || method.getName().equals("setFilePath")) {
                        actions.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                        return method.getReturnType() == void.class ? null : proxy;
                    }
                    Object answer = answers.get(method.getName());
                    // A null return for a primitive type would make the proxy throw on unboxing.
                    // So an unset boolean gives false, an unset long gives 0L, and any other
                    // primitive gets Integer 0.
                    if (answer == null && method.getReturnType().isPrimitive()) {
                        return method.getReturnType() == boolean.class ? (Object) false
                                : method.getReturnType() == long.class ? (Object) 0L : (Object) 0;
                    }
                    // An object getter with no stored answer returns null.
                    return answer;
                });
    }

    @Test
    public void valuesPublishTheModelAndActionsChangeIt() {
        Map<String, Object> answers = new HashMap<>();
        // The instance is only compared by identity, so its contents don't matter.
        fz quickApp = new fz();
        answers.put("getDownloadUrl", "https://download.test/app.apk");
        answers.put("getId", 77L);
        answers.put("isAd", true);
        answers.put("getQuickAppModel", quickApp);
        answers.put("autoInstallWithoutNotification", true);
        answers.put("getSdkMonitorScene", "scene");
        answers.put("enablePause", true);
        List<String> actions = new ArrayList<>();
        DownloadModel model = model(answers, actions);
        DownloadBridge bridge = new DownloadBridge(model);

        // Each getter's answer shows up under its own key. For example, getDownloadUrl appears
        // under 223400 and getId under 223403.
        ValueSet values = bridge.values();
        assertEquals("https://download.test/app.apk", values.objectValue(223400, String.class));
        assertEquals(77L, (long) values.objectValue(223403, Long.class));
        assertTrue(values.booleanValue(223424));
        // Each field keeps a key of its own.
        assertSame(quickApp, values.objectValue(223432, fz.class));
        assertTrue(values.booleanValue(223433));
        assertEquals("scene", values.objectValue(223439, String.class));
        assertTrue(values.booleanValue(223442));

        // Action -99999986 asks for a snapshot. The reply is a SparseArray that uses the same keys
        // as values(), so 223400 again holds the URL.
        SparseArray<Object> snapshot = (SparseArray<Object>) bridge.apply(args(-99999986));
        assertEquals("https://download.test/app.apk", snapshot.get(223400));
        // Action 223430 with a path under 223431 reaches setFilePath. The bridge hands back
        // whatever the model returns, which here is the proxy itself.
        SparseArray<Object> setPath = args(223430);
        setPath.put(223431, "/sdcard/app.apk");
        assertSame(model, bridge.apply(setPath));
        // Code 223417 reaches forceWifi, which takes no arguments. The actions list shows both
        // calls in the order they were made.
        bridge.call(223417, null, Void.class);
        assertEquals(Arrays.asList("setFilePath[/sdcard/app.apk]", "forceWifi"), actions);
    }

    @Test
    public void withoutModelEveryValueIsEmpty() {
        // With no model, getters read as null or 0, and actions return null instead of throwing.
        DownloadBridge bridge = new DownloadBridge(null);
        assertNull(bridge.values().objectValue(223400, String.class));
        assertEquals(0, bridge.values().intValue(223422));
        assertNull(bridge.call(223430, valueset.TriggerCreator.create().putString(223431, "/x").build(), DownloadModel.class));
        assertNull(bridge.apply(null));
    }

    /**
     * Puts the action code under -99999987, the key the bridge reads to pick an action.
     */
    private static SparseArray<Object> args(int action) {
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, action);
        return array;
    }

    @Test
    public void statusBridgeSendsEachStatusAsItsEvent() {
        final List<Integer> codes = new ArrayList<>();
        final List<ValueSet> payloads = new ArrayList<>();
        // When it wraps an EventListener, each status callback becomes one onEvent call with its
        // own code.
        DownloadStatusBridge toListener = new DownloadStatusBridge((EventListener) (code, result) -> {
            codes.add(code);
            // Stores null when the event arrives without a Result, so the test can tell "no
            // payload" apart from an empty one.
            payloads.add(result == null ? null : result.values());
            return null;
        });
        DownloadShortInfo info = new DownloadShortInfo();
        toListener.onIdle();
        toListener.onDownloadActive(info, 40);
        toListener.onDownloadStart(model(new HashMap<>(), new ArrayList<>()), null);

        // The codes follow the order the callbacks were made in: idle, then active, then start.
        assertEquals(Arrays.asList(223600, 223602, 223601), codes);
        assertNull(payloads.get(0));
        // The active payload wraps the short info under 223607 and carries the percent, 40, under
        // 223608.
        assertTrue(payloads.get(1).objectValue(223607, Bridge.class) instanceof ShortInfoWrapper);
        assertEquals(40, payloads.get(1).intValue(223608));
        assertTrue(payloads.get(2).objectValue(223201, Bridge.class) instanceof DownloadBridge);
        // A ControllerWrapper is present even though onDownloadStart was given a null controller.
        assertTrue(payloads.get(2).objectValue(223203, Bridge.class) instanceof ControllerWrapper);

        final List<SparseArray<Object>> sent = new ArrayList<>();
        // When it wraps a Function instead, the bridge sends a SparseArray: the event code under
        // -99999987, TRUE under -999903, and the payload as a nested SparseArray under -999902.
        Function<SparseArray<Object>, Object> dispatcher = array -> {
            sent.add(array);
            return null;
        };
        new DownloadStatusBridge(dispatcher).onDownloadFailed(info);
        assertEquals(223604, sent.get(0).get(-99999987));
        assertEquals(Boolean.TRUE, sent.get(0).get(-999903));
        assertTrue(((SparseArray<?>) sent.get(0).get(-999902)).get(223607) instanceof ShortInfoWrapper);
    }
}
