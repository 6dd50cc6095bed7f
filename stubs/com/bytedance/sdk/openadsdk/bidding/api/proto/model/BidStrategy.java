// Stand-in for the ad SDK's BidStrategy: the bidding strategy an ad reports (type only here).
package com.bytedance.sdk.openadsdk.bidding.api.proto.model;

public class BidStrategy {
}
