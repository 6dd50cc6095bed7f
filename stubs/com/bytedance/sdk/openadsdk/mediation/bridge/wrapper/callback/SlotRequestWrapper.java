// Stand-in for the ad SDK's SlotRequestWrapper: slot request callback seen through a Bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback;

import com.bykv.vk.openvk.api.proto.Bridge;

public class SlotRequestWrapper {

    protected final Bridge bridge;

    public SlotRequestWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
