// Stand-in for the ad SDK's FullscreenListenerProxy: fullscreen reward/close listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.fullscreen.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class FullscreenListenerProxy {

    protected final Bridge bridge;

    public FullscreenListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
