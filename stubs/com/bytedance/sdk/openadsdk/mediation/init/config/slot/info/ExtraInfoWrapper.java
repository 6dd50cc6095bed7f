// Stand-in for the ad SDK's ExtraInfoWrapper: slot extra info values.
package com.bytedance.sdk.openadsdk.mediation.init.config.slot.info;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class ExtraInfoWrapper {

    protected final ValueSet valueSet;

    public ExtraInfoWrapper(ValueSet valueSet) {
        this.valueSet = valueSet;
    }
}
