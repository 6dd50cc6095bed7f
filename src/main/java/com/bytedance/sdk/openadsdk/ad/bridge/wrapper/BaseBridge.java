package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import bridgeutil.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Root of the ad bridges. It answers no call and exposes no property of its own; each subclass
 * handles its codes and builds its set on top of this one.
 */
public abstract class BaseBridge implements Bridge {

    private ValueSet cachedBaseValues;

    @Override
    public <T> T call(final int type, final ValueSet values, final Class<T> returnType) {
        return null;
    }

    @Override
    public ValueSet values() {
        final ValueSet localValue = this.cachedBaseValues;
        if (localValue != null) {
            return localValue;
        }
        return this.cachedBaseValues = TriggerCreator.create().build();
    }
}
