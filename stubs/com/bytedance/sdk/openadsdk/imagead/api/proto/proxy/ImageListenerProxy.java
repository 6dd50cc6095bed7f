// Stand-in for the ad SDK's ImageListenerProxy: image ad listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.imagead.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class ImageListenerProxy {

    protected final Bridge bridge;

    public ImageListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
