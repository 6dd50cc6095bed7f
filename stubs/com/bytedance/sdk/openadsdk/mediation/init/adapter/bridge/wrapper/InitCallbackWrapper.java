// Stand-in for the ad SDK's InitCallbackWrapper: init callback values.
package com.bytedance.sdk.openadsdk.mediation.init.adapter.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class InitCallbackWrapper {

    protected final ValueSet valueSet;

    public InitCallbackWrapper(ValueSet valueSet) {
        this.valueSet = valueSet;
    }
}
