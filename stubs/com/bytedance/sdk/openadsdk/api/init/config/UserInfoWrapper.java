// Stand-in for the ad SDK's UserInfoWrapper: init user info values.
package com.bytedance.sdk.openadsdk.api.init.config;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class UserInfoWrapper {

    protected final ValueSet valueSet;

    public UserInfoWrapper(ValueSet valueSet) {
        this.valueSet = valueSet;
    }
}
