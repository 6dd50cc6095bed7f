// Stand-in for the ad SDK's AdListenerProxy: ad listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.ad.bridge.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdListenerProxy {

    protected final Bridge bridge;

    public AdListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
