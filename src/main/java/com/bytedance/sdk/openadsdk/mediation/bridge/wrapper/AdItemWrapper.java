/*
 * Wraps a Bridge that describes one ad item in a load request, and reads its slot, type and
 * keywords through three operation codes.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper;

import valueset.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

public class AdItemWrapper {
    private Bridge bridge;

    public AdItemWrapper( Bridge bridge) {
        this.bridge = bridge != null ? bridge : TriggerCreator.DEFAULT_BRIDGE;
    }

    public AdSlotWrapper getSlot() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        // A null ValueSet from the bridge still yields an AdSlotWrapper, which then falls back to
        // the default values.
        return new AdSlotWrapper(this.bridge.call(271045, builder.build(), ValueSet.class));
    }

    public int getType() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(271044, builder.build(), Integer.TYPE).intValue();
    }

    public List<String> getKeywords() {
        TriggerCreator builder = TriggerCreator.createWithCapacity(0);
        return this.bridge.call(271046, builder.build(), List.class);
    }

}
