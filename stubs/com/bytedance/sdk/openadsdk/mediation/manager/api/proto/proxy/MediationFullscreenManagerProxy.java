// Stand-in for the ad SDK's MediationFullscreenManagerProxy: fullscreen mediation manager seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.manager.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class MediationFullscreenManagerProxy {

    protected final Bridge bridge;

    public MediationFullscreenManagerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
