/*
 * Checks the bridge wrappers that turn integer event codes, plus ValueSet arguments keyed by
 * position, into typed method calls. It also checks that they publish an ad's getters as a
 * ValueSet keyed by value codes. args puts each value under its index, so a handler reads its
 * first argument at key 0. The tests call a bridge with a code, then check which method ran, with
 * which arguments and return value. They also check that values() calls the getter again on each
 * lookup rather than keeping a snapshot. AdChildBridge is checked as a forwarder that hands each
 * code unchanged to the bridge it wraps.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import bridgeutil.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy;
import com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BidListenerProxy;
import com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenInteractionListenerProxy;
import com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenListenerProxy;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.proxy.MediationFullscreenManagerProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdBridgeWrapperTest {

    /**
     * Each value goes under key i, in call order; no values gives an empty set.
     */
    private static ValueSet args(Object... values) {
        TriggerCreator builder = TriggerCreator.create();
        for (int i = 0; i < values.length; i++) {
            builder.put(i, values[i]);
        }
        return builder.build();
    }

    @Test
    public void imageAdCallsReachTheLayerOfTheirCode() {
        FakeImageAd ad = new FakeImageAd();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // An empty DislikeBridge, used only to check that the same instance comes back.
        DislikeBridge dislike = new DislikeBridge() {
        };
        ad.answers.put("createInteractionAd", dislike);

        // The mute setter answers null.
        assertNull(ad.call(AbstractImageAdBridge.EVENT_SET_MUTED, args(true), Void.class));
        // The raw code 140109 reaches showAd with the activity.
        ad.call(140109, args(activity), Void.class);
        ad.call(AbstractRewardAdBridge.EVENT_SET_BID_LISTENER, args(TriggerCreator.DEFAULT_BRIDGE), Void.class);
        // Code 140101 returns what createInteractionAd answered, as the same instance.
        assertSame(dislike, ad.call(140101, args(activity), DislikeBridge.class));

        assertEquals(Arrays.asList("setMuted", true), ad.calls.get(0));
        assertEquals(Arrays.asList("showAd", activity), ad.calls.get(1));
        assertEquals("setBidListener", ad.calls.get(2).get(0));
        // The raw bridge passed in arrives at setBidListener wrapped in a BidListenerProxy.
        assertTrue(ad.calls.get(2).get(1) instanceof BidListenerProxy);
        assertEquals(Arrays.asList("createInteractionAd", activity), ad.calls.get(3));
    }

    @Test
    public void imageAdValuesHoldEveryLayerAndReadTheAdOnEachGet() {
        FakeImageAd ad = new FakeImageAd();
        ad.answers.put("getTitle", "first");
        ad.answers.put("getBidPrice", 2.5d);
        ad.answers.put("getAppSize", 42);
        ValueSet values = ad.values();

        // Code 140003 reads getTitle.
        assertEquals("first", values.objectValue(140003, String.class));
        ad.answers.put("getTitle", "second");
        // The same ValueSet sees the changed answer, so each get calls the getter again.
        assertEquals("second", values.objectValue(140003, String.class));
        // Code 160001 reads getBidPrice.
        assertEquals(2.5d, values.objectValue(160001, Double.class), 0);
        assertEquals(42, values.intValue(140012));
        // values() hands back the same ValueSet each time.
        assertSame(values, ad.values());
    }

    /** A fullscreen ad as the SDK core would hand it in. */
    private static class FullscreenAd extends AbstractFullscreenAdBridge {
        /**
         * Each setter records only a marker, and each show method records one argument, so the
         * list shows the order and routing of calls.
         */
        final List<Object> calls = new ArrayList<>();
        final MediationFullscreenManagerProxy manager = new MediationFullscreenManagerProxy(DEFAULT);
        /**
         * Mutable, so a test can show that values() reads the status at lookup time.
         */
        int status = 1;

        static final Bridge DEFAULT = TriggerCreator.DEFAULT_BRIDGE;

        public int getAdStatus() {
            return status;
        }

        public int getLoadState() {
            return 3;
        }

        public Map<String, Object> getInfo() {
            return Collections.<String, Object>singletonMap("k", "v");
        }

        public long getDuration() {
            return 15000L;
        }

        public void setRewardListener(FullscreenListenerProxy p0) {
            calls.add("reward");
        }

        public void setCloseListener(FullscreenListenerProxy p0) {
            calls.add("close");
        }

        public void setInteractionListener(FullscreenInteractionListenerProxy p0) {
            calls.add("interaction");
        }

        public void setFullscreenAdListener(AdListenerProxy p0) {
            calls.add("ad");
        }

        public void showFullscreenAd(Activity p0) {
            calls.add(p0);
        }

        /**
         * Only the scene string is recorded, showing that the third argument reached the method.
         */
        public void showWithScenes(Activity p0, TTAdConstant.RitScenes p1, String p2) {
            calls.add(p2);
        }

        public MediationFullscreenManagerProxy getMediationInfo() {
            return manager;
        }
    }

    @Test
    public void fullscreenAdRunsItsCodesAndPublishesItsState() {
        FullscreenAd ad = new FullscreenAd();
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        ad.call(AbstractFullscreenAdBridge.EVENT_SET_CLOSE_LISTENER, args(FullscreenAd.DEFAULT), Void.class);
        ad.call(AbstractFullscreenAdBridge.EVENT_SHOW_AD, args(activity), Void.class);
        // A null middle argument passes through as a null RitScenes.
        ad.call(AbstractFullscreenAdBridge.EVENT_SHOW_WITH_SCENES, args(activity, null, "scene-7"), Void.class);
        assertEquals(Arrays.<Object>asList("close", activity, "scene-7"), ad.calls);
        // The mediation code returns the same manager instance.
        assertSame(ad.manager, ad.call(AbstractFullscreenAdBridge.EVENT_GET_MEDIATION_INFO, args(), Object.class));

        ValueSet values = ad.values();
        // Changed after values() was taken, yet 2 is read, because intValue calls getAdStatus
        // again.
        ad.status = 2;
        assertEquals(2, values.intValue(120001));
        // Code 120002 reads getInfo, and 120004 reads getDuration.
        assertEquals("v", values.objectValue(120002, Map.class).get("k"));
        assertEquals(15000L, (long) values.objectValue(120004, Long.class));
    }

    @Test
    public void metaBridgeAnswersNoCallAndPublishesItsFields() {
        AbstractAdMetaBridge meta = new AbstractAdMetaBridge() {
            public String getAdId() {
                return "ad-1";
            }

            public String getToken() {
                return "tok";
            }

            public String getRequestId() {
                return "req";
            }

            public String getSdkVersion() {
                return "6.1";
            }

            public String getVersion() {
                return "v2";
            }

            public String getAppId() {
                return "app";
            }

            public String getPackageName() {
                return "com.example";
            }

            public Map<String, String> getHeaders() {
                return Collections.singletonMap("h", "1");
            }
        };
        // call() answers null even for 250001, a code that values() does map to getAdId.
        assertNull(meta.call(250001, args(), String.class));
        ValueSet values = meta.values();
        assertEquals("ad-1", values.objectValue(250001, String.class));
        // Code 250005 reads getAppId, and 250008 reads getPackageName.
        assertEquals("app", values.objectValue(250005, String.class));
        assertEquals("com.example", values.objectValue(250008, String.class));
    }

    @Test
    public void childBridgeForwardsEachCallToTheWrappedBridge() {
        final List<Integer> seen = new ArrayList<>();
        final Bridge grandChild = TriggerCreator.DEFAULT_BRIDGE;
        // Records every code it receives and answers three of them. For EVENT_SET_CHILD it asserts
        // that argument 0 already arrives as an AdChildBridge.
        Bridge wrapped = new Bridge() {
            public <T> T call(int type, ValueSet values, Class<T> returnType) {
                seen.add(type);
                if (type == AdChildBridge.EVENT_IS_PLAYING) {
                    return (T) Boolean.TRUE;
                }
                if (type == AdChildBridge.EVENT_GET_TAG) {
                    return (T) "tag-1";
                }
                if (type == AdChildBridge.EVENT_GET_CHILDREN) {
                    // The children list holds one bridge and one null.
                    return (T) Arrays.asList(grandChild, null);
                }
                if (type == AdChildBridge.EVENT_SET_CHILD) {
                    assertTrue(values.objectValue(0, Object.class) instanceof AdChildBridge);
                }
                return null;
            }

            public ValueSet values() {
                return null;
            }
        };
        AdChildBridge child = new AdChildBridge(wrapped);

        assertEquals(Boolean.TRUE, child.call(AdChildBridge.EVENT_IS_PLAYING, args(), Boolean.class));
        assertEquals("tag-1", child.call(AdChildBridge.EVENT_GET_TAG, args(), String.class));
        // getChildren is forwarded as EVENT_GET_CHILDREN, and the null entry still counts, giving
        // 2.
        assertEquals(2, child.getChildren().size());
        // A plain bridge is passed in, and the wrapped bridge checks that it arrives wrapped.
        assertNull(child.call(AdChildBridge.EVENT_SET_CHILD, args(grandChild), Void.class));
        assertEquals(Arrays.asList(AdChildBridge.EVENT_IS_PLAYING, AdChildBridge.EVENT_GET_TAG,
                AdChildBridge.EVENT_GET_CHILDREN, AdChildBridge.EVENT_SET_CHILD), seen);
        // A child over no bridge answers from the default bridge.
        assertFalse(new AdChildBridge(null).isReady());
    }
}
