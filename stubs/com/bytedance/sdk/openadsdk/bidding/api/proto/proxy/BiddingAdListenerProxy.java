// Stand-in for the ad SDK's BiddingAdListenerProxy: bidding ad listener seen through a Bridge.
package com.bytedance.sdk.openadsdk.bidding.api.proto.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class BiddingAdListenerProxy {

    protected final Bridge bridge;

    public BiddingAdListenerProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
