/*
 * Reads properties of a loaded ad through Bridge calls, one operation code per getter, each sent
 * with an empty argument set. Primitive getters unbox the returned wrapper object. getSize and
 * getMedia wrap a returned Bridge in a further wrapper, and the other getters return the bridge's
 * result as it is.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper;

import valueset.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.adapter.bridge.wrapper.AdMediaWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.adapter.bridge.wrapper.AdSizeWrapper;

import java.util.Map;

public class AdInfoWrapper {
    private final Bridge bridge;

    public AdInfoWrapper( Bridge bridge) {
        // A null bridge is replaced by TriggerCreator.DEFAULT_BRIDGE, so this wrapper can be built
        // from a lookup that found nothing.
        this.bridge = bridge != null ? bridge : TriggerCreator.DEFAULT_BRIDGE;
    }

    public boolean isSkippable() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        // The bridge must answer with a non-null Boolean, because booleanValue on a null result
        // throws NullPointerException; the same holds for every primitive getter below.
        return this.bridge.call(266001, builder.build(), Boolean.TYPE).booleanValue();
    }

    public float getPrice() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266010, builder.build(), Float.TYPE).floatValue();
    }

    public String getAppName() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        // String results are passed through unchanged, so null comes back whenever the bridge
        // returns nothing.
        return this.bridge.call(266103, builder.build(), String.class);
    }

    public float getWidth() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266004, builder.build(), Float.TYPE).floatValue();
    }

    public String getAdType() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266008, builder.build(), String.class);
    }

    public boolean isMuted() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266002, builder.build(), Boolean.TYPE).booleanValue();
    }

    public float getHeight() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266011, builder.build(), Float.TYPE).floatValue();
    }

    public boolean isRewarded() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266007, builder.build(), Boolean.TYPE).booleanValue();
    }

    public AdSizeWrapper getSize() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        Bridge sizeBridge = this.bridge.call(266102, builder.build(), Bridge.class);
        // If the call yields no size Bridge, this returns null rather than a wrapper, so callers
        // must check before use.
        return sizeBridge != null ? new AdSizeWrapper(sizeBridge) : null;
    }

    public boolean isPlayable() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266009, builder.build(), Boolean.TYPE).booleanValue();
    }

    public int getErrorCode() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266104, builder.build(), Integer.TYPE).intValue();
    }

    public AdMediaWrapper getMedia() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        Bridge mediaBridge = this.bridge.call(266101, builder.build(), Bridge.class);
        // Same null rule as getSize: a missing media bridge gives null.
        return mediaBridge != null ? new AdMediaWrapper(mediaBridge) : null;
    }

    public Map<String, Object> getExtras() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        // The returned Map is cast without checking its key or value types, so a mismatched map
        // only fails when its entries are read.
        return this.bridge.call(266006, builder.build(), Map.class);
    }

    public boolean isAutoPlay() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266003, builder.build(), Boolean.TYPE).booleanValue();
    }

    public boolean isCached() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(266005, builder.build(), Boolean.TYPE).booleanValue();
    }
}
