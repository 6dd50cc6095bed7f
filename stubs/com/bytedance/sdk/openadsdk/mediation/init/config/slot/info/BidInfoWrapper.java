// Stand-in for the ad SDK's BidInfoWrapper: slot bid info values.
package com.bytedance.sdk.openadsdk.mediation.init.config.slot.info;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class BidInfoWrapper {

    protected final ValueSet valueSet;

    public BidInfoWrapper(ValueSet valueSet) {
        this.valueSet = valueSet;
    }
}
