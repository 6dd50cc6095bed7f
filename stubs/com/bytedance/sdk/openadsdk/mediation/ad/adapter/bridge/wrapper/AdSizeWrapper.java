// Stand-in for the ad SDK's AdSizeWrapper: ad size seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.ad.adapter.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdSizeWrapper {

    protected final Bridge bridge;

    public AdSizeWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
