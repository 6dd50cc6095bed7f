// Stand-in for the ad SDK's MediationViewBinderProxy: mediation view binder seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.ad.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class MediationViewBinderProxy {

    protected final Bridge bridge;

    public MediationViewBinderProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
