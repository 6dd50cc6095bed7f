// Stand-in for the ad SDK's InteractionListenerProxy: native interaction listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.nativead.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class InteractionListenerProxy {

    protected final Bridge bridge;

    public InteractionListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
