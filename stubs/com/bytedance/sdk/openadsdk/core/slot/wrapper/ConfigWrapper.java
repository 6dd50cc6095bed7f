// Stand-in for the ad SDK's ConfigWrapper: adapter config values.
package com.bytedance.sdk.openadsdk.core.slot.wrapper;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class ConfigWrapper {

    protected final ValueSet valueSet;

    public ConfigWrapper(ValueSet valueSet) {
        this.valueSet = valueSet;
    }
}
