/*
 * Extends AdItemWrapper so that the ad slot is fetched by calling the wrapped bridge with id
 * 271045 and an empty argument set. The reply is accepted as either a ValueSet or a SparseArray,
 * and anything else gives null. A null bridge is replaced by TriggerCreator.EMPTY_BRIDGE, so
 * getSlot never calls through a null field.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import proto.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.AdItemWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.AdSlotWrapper;

public class MediationDataBridge extends AdItemWrapper {

    private final Bridge bridge;

    public MediationDataBridge(Bridge bridge) {
        super(bridge);
        this.bridge = bridge == null ? TriggerCreator.EMPTY_BRIDGE : bridge;
    }

    @Override
    public AdSlotWrapper getSlot() {
        // The request carries no arguments; only the id selects what the bridge returns.
        ValueSet slot = TriggerCreator.create(0).build();
        Object obj = bridge.call(271045, slot, Object.class);
        if (obj instanceof ValueSet) {
            return new AdSlotWrapper((ValueSet) obj);
        } else if (obj instanceof SparseArray<?>) {
            return new AdSlotWrapper(TriggerCreator.from((SparseArray<Object>) obj).build());
        }
        return null;
    }
}
