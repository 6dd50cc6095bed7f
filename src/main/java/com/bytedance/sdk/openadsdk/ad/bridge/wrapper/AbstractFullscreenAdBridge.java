/*
 * Adapts a fullscreen ad to the Bridge protocol in two directions. call() turns incoming event
 * codes into typed calls on abstract methods, and values() publishes ad status, info, load state
 * and duration under numeric keys. Listener events wrap the Bridge found at index 0 of the
 * argument set in a proxy before handing it over. Apart from the mediation query, every event is
 * then passed to BaseBridge.call(), whose result becomes the return value. values() layers its
 * four keys on top of BaseBridge's own set and caches the combined result.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import bridgeutil.TriggerCreator;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;

import java.util.Map;

public abstract class AbstractFullscreenAdBridge extends BaseBridge {

    /**
     * Event codes accepted by call(); codes not listed here fall straight through the switch to
     * BaseBridge.call().
     */
    public static final int EVENT_SET_AD_LISTENER = 120104;
    public static final int EVENT_SET_CLOSE_LISTENER = 120102;
    public static final int EVENT_SET_INTERACTION_LISTENER = 120103;
    public static final int EVENT_SET_REWARD_LISTENER = 120101;
    public static final int EVENT_GET_MEDIATION_INFO = 121109;
    public static final int EVENT_SHOW_AD = 120105;

    public static final int EVENT_SHOW_WITH_SCENES = 120106;
    private ValueSet cachedFullscreenValues;

    @Override
    public <T> T call(final int type, final ValueSet values, final Class<T> returnType) {
        // Each handled case ends with break rather than return. After the local action, the same
        // type, values and returnType still reach the base bridge, and whatever it returns is what
        // the caller gets.
        switch (type) {
            case EVENT_SET_REWARD_LISTENER: {
                // A new proxy is built on every call, so repeated events hand the subclass a fresh
                // wrapper each time around whatever Bridge arrived.
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenListenerProxy listener = new com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenListenerProxy(b);
                this.setRewardListener(listener);
                break;
            }
            case EVENT_SET_CLOSE_LISTENER: {
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenListenerProxy listener = new com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenListenerProxy(b);
                this.setCloseListener(listener);
                break;
            }
            case EVENT_SET_INTERACTION_LISTENER: {
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenInteractionListenerProxy listener = new com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenInteractionListenerProxy(b);
                this.setInteractionListener(listener);
                break;
            }
            case EVENT_SET_AD_LISTENER: {
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy listener = new com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy(b);
                this.setFullscreenAdListener(listener);
                break;
            }
            case EVENT_SHOW_AD: {
                final Activity activity = values.objectValue(0, Activity.class);
                this.showFullscreenAd(activity);
                break;
            }
            case EVENT_GET_MEDIATION_INFO: {
                // Answered directly, without passing the call on to the base bridge
                return (T) this.getMediationInfo();
            }
            // Expects three arguments by position: the Activity at 0, the scene at 1 and the scene
            // id string at 2.
            case EVENT_SHOW_WITH_SCENES: {
                final Activity activity = values.objectValue(0, Activity.class);
                final TTAdConstant.RitScenes scene = values.objectValue(1, TTAdConstant.RitScenes.class);
                final String scenesId = values.objectValue(2, String.class);
                this.showWithScenes(activity, scene, scenesId);
                break;
            }
        }
        // Also reached for types this class does not know, which makes BaseBridge the fallback for
        // every unhandled code.
        return super.call(type, values, returnType);
    }

    public abstract int getAdStatus();

    public abstract int getLoadState();

    public abstract Map<String, Object> getInfo();

    public abstract long getDuration();

    public abstract void setRewardListener(final com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenListenerProxy listener);

    public abstract void setCloseListener(final com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenListenerProxy listener);

    public abstract void setInteractionListener(final com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy.FullscreenInteractionListenerProxy listener);

    public abstract void setFullscreenAdListener(final com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy listener);

    public abstract void showFullscreenAd(final Activity activity);

    public abstract void showWithScenes(final Activity activity, final TTAdConstant.RitScenes scene, final String scenesId);

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.api.proto.proxy.MediationFullscreenManagerProxy getMediationInfo();

    /**
     * Starts from BaseBridge's value set and adds keys 120001 to 120004: 120001 is the status,
     * 120002 the info map, 120003 the load state and 120004 the duration. Each getter boxes the
     * int or long result, and every get() calls the abstract method again.
     */
    private ValueSet buildFullscreenValues() {
        final TriggerCreator builder = TriggerCreator.from(super.values());
        builder.put(120001, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractFullscreenAdBridge.this.getAdStatus();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(120002, new ValueSet.ValueGetter() {
            public Map<String, Object> getValue() {
                return AbstractFullscreenAdBridge.this.getInfo();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(120003, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractFullscreenAdBridge.this.getLoadState();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(120004, new ValueSet.ValueGetter() {
            public Long getValue() {
                return AbstractFullscreenAdBridge.this.getDuration();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        return builder.build();
    }

    @Override
    public ValueSet values() {
        // super.values() is called only from the build step. Once this cache is set, this method
        // no longer consults the base set.
        final ValueSet localValue = this.cachedFullscreenValues;
        if (localValue != null) {
            return localValue;
        }
        return this.cachedFullscreenValues = this.buildFullscreenValues();
    }
}
