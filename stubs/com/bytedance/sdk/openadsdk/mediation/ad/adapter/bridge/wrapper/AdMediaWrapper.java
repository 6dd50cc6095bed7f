// Stand-in for the ad SDK's AdMediaWrapper: ad media info seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.ad.adapter.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdMediaWrapper {

    protected final Bridge bridge;

    public AdMediaWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
