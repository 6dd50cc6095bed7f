// Stand-in for the ad SDK's MediationNativeManagerProxy: native mediation manager seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.manager.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class MediationNativeManagerProxy {

    protected final Bridge bridge;

    public MediationNativeManagerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
