// Stand-in for the ad SDK's FullscreenInteractionListenerProxy: fullscreen interaction listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class FullscreenInteractionListenerProxy {

    protected final Bridge bridge;

    public FullscreenInteractionListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
