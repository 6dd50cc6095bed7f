// Stand-in for the ad SDK's InteractionCallbackProxy: interaction callback seen through a Bridge.
package com.bytedance.sdk.openadsdk.interaction.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class InteractionCallbackProxy {

    protected final Bridge bridge;

    public InteractionCallbackProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
