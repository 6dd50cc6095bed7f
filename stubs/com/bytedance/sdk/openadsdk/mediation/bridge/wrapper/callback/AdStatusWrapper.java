// Stand-in for the ad SDK's AdStatusWrapper: ad status query seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdStatusWrapper {

    protected final Bridge bridge;

    public AdStatusWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
