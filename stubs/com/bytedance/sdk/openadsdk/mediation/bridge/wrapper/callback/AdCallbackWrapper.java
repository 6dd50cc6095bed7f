// Stand-in for the ad SDK's AdCallbackWrapper: ad load callback seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdCallbackWrapper {

    protected final Bridge bridge;

    public AdCallbackWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
