// Stand-in for the ad SDK's init AdConfigWrapper: nested network (261012) and mediation (261016) configs.
package com.bytedance.sdk.openadsdk.api.init.config;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.config.slot.info.MediationInfoWrapper;

public class AdConfigWrapper {

    protected final ValueSet values;

    public AdConfigWrapper(ValueSet values) {
        this.values = values;
    }

    public ConfigWrapper getNetworkInfo() {
        ValueSet network = values.objectValue(261012, ValueSet.class);
        return network == null ? null : new ConfigWrapper(network);
    }

    public MediationInfoWrapper getMediationInfo() {
        ValueSet mediation = values.objectValue(261016, ValueSet.class);
        return mediation == null ? null : new MediationInfoWrapper(mediation);
    }
}
