// Stand-in for the ad SDK's BidListenerProxy: bid listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.bidding.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class BidListenerProxy {

    protected final Bridge bridge;

    public BidListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
