/*
 * Wraps another Bridge and forwards child-view operations to it, using the same event codes in
 * both directions. Each public method packs its arguments into a fresh value set and calls the
 * wrapped bridge. call() receives those codes from outside and routes them back into the same
 * methods, so an incoming request is relayed to the wrapped bridge. Bridges that come back, such
 * as children, are wrapped in new AdChildBridge instances.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import bridgeutil.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.List;

public class AdChildBridge implements Bridge {
    public static final int EVENT_SET_CHILD = 241101;
    public static final int EVENT_SET_ENABLED = 241102;
    public static final int EVENT_GET_STATE = 241103;
    public static final int EVENT_GET_TAG = 241104;
    public static final int EVENT_IS_PLAYING = 241105;
    public static final int EVENT_IS_READY = 241106;
    public static final int EVENT_IS_VISIBLE = 241107;
    public static final int EVENT_GET_CHILDREN = 241108;
    /**
     * The target of every forwarded call. It is never null after construction, because a null
     * argument is replaced by the default bridge.
     */
    private Bridge bridge;
    private ValueSet cachedChildValues;

    public AdChildBridge(final Bridge bridge) {
        // Falls back to the default bridge when none is given
        this.bridge = TriggerCreator.DEFAULT_BRIDGE;
        this.bridge = ((bridge == null) ? this.bridge : bridge);
    }

    @Override
    public <T> T call(final int type, final ValueSet values, final Class<T> returnType) {
        switch (type) {
            // The incoming Bridge at 0 is wrapped in a new AdChildBridge before being forwarded,
            // so the wrapped bridge receives an AdChildBridge rather than the raw argument.
            case EVENT_SET_CHILD: {
                final Bridge b = values.objectValue(0, Bridge.class);
                this.setChild(new AdChildBridge(b));
                return null;
            }
            case EVENT_GET_STATE: {
                return (T) this.getState();
            }
            case EVENT_SET_ENABLED: {
                this.setEnabled(values.booleanValue(0));
                break;
            }
            case EVENT_IS_PLAYING: {
                final boolean playing = this.isPlaying();
                return (T) Boolean.valueOf(playing);
            }
            case EVENT_IS_READY: {
                final boolean populated = this.isReady();
                return (T) Boolean.valueOf(populated);
            }
            case EVENT_GET_TAG: {
                return (T) this.getTag();
            }
            case EVENT_IS_VISIBLE: {
                final boolean visible = this.isVisible();
                return (T) Boolean.valueOf(visible);
            }
            case EVENT_GET_CHILDREN: {
                return (T) this.getChildren();
            }
        }
        // Reached by EVENT_SET_ENABLED and by any unknown code, both of which answer null.
        return null;
    }

    /**
     * Holds no keys; values() only caches this empty set.
     */
    private ValueSet buildChildValues() {
        return TriggerCreator.create().build();
    }

    public String getState() {
        final TriggerCreator builder = TriggerCreator.withCapacity(0);
        // Sends the same code as EVENT_GET_STATE with an empty argument set and returns the String
        // the wrapped bridge gives back.
        return this.bridge.call(241103, builder.build(), String.class);
    }

    public void setChild(final AdChildBridge child) {
        final TriggerCreator builder = TriggerCreator.withCapacity(1);
        builder.put(0, child);
        this.bridge.call(241101, builder.build(), Void.class);
    }

    public void setEnabled(final boolean enabled) {
        final TriggerCreator builder = TriggerCreator.withCapacity(1);
        builder.putBoolean(0, enabled);
        this.bridge.call(241102, builder.build(), Void.class);
    }

    public boolean isPlaying() {
        final TriggerCreator builder = TriggerCreator.withCapacity(0);
        // Boolean.TYPE asks for a primitive result, which is unboxed into the boolean return.
        return this.bridge.call(241105, builder.build(), Boolean.TYPE);
    }

    public boolean isReady() {
        final TriggerCreator builder = TriggerCreator.withCapacity(0);
        return this.bridge.call(241106, builder.build(), Boolean.TYPE);
    }

    public String getTag() {
        final TriggerCreator builder = TriggerCreator.withCapacity(0);
        return this.bridge.call(241104, builder.build(), String.class);
    }

    public boolean isVisible() {
        final TriggerCreator builder = TriggerCreator.withCapacity(0);
        return this.bridge.call(241107, builder.build(), Boolean.TYPE);
    }

    public List<AdChildBridge> getChildren() {
        final TriggerCreator builder = TriggerCreator.withCapacity(0);
        final List<Bridge> list = this.bridge.call(241108, builder.build(), List.class);
        List<Bridge> childBridges;
        // A null answer is treated as no children, so the method returns an empty list rather than
        // null.
        if (list == null) {
            childBridges = new ArrayList<Bridge>(0);
        }
        else {
            childBridges = list;
        }
        final List<AdChildBridge> children = new ArrayList<AdChildBridge>();
        // Each returned Bridge gets its own new wrapper; a null element becomes an AdChildBridge
        // on the default bridge through the constructor.
        for (final Bridge child : childBridges) {
            children.add(new AdChildBridge(child));
        }
        return children;
    }

    @Override
    public ValueSet values() {
        final ValueSet localValue = this.cachedChildValues;
        if (localValue != null) {
            return localValue;
        }
        return this.cachedChildValues = this.buildChildValues();
    }
}
