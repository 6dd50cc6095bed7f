// Stand-in for the ad SDK's MediationInfoWrapper: mediation config with bid info under 264103.
package com.bytedance.sdk.openadsdk.mediation.init.config.slot.info;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationInfoWrapper {

    protected final ValueSet values;

    public MediationInfoWrapper(ValueSet values) {
        this.values = values;
    }

    public BidInfoWrapper getBidInfo() {
        ValueSet bid = values.objectValue(264103, ValueSet.class);
        return bid == null ? null : new BidInfoWrapper(bid);
    }
}
