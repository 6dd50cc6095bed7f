// Stand-in for the ad SDK's init ConfigWrapper: network config read from a ValueSet (user info 262102, extra info 262113).
package com.bytedance.sdk.openadsdk.api.init.config;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.config.slot.info.ExtraInfoWrapper;

public class ConfigWrapper {

    protected final ValueSet valueSet;

    public ConfigWrapper(ValueSet valueSet) {
        this.valueSet = valueSet;
    }

    public ExtraInfoWrapper getExtraInfo() {
        ValueSet extra = valueSet.objectValue(262113, ValueSet.class);
        return extra == null ? null : new ExtraInfoWrapper(extra);
    }

    public UserInfoWrapper getUserInfo() {
        ValueSet user = valueSet.objectValue(262102, ValueSet.class);
        return user == null ? null : new UserInfoWrapper(user);
    }
}
