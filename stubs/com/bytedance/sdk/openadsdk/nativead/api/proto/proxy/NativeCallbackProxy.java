// Stand-in for the ad SDK's NativeCallbackProxy: native callback seen through a Bridge.
package com.bytedance.sdk.openadsdk.nativead.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class NativeCallbackProxy {

    protected final Bridge bridge;

    public NativeCallbackProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
