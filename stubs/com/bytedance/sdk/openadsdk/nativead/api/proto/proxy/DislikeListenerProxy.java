// Stand-in for the ad SDK's DislikeListenerProxy: native dislike listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.nativead.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class DislikeListenerProxy {

    protected final Bridge bridge;

    public DislikeListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
