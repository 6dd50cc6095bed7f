/*
 * Adds bidding to the native ad bridge. For two event codes, call() wraps the Bridge at index 0 in
 * a bid listener or bidding ad listener proxy, then passes every type on to
 * AbstractNativeAdBridge.call(). values() extends the native set with the bid price, strategy,
 * rank and maximum count under keys 160001 to 160004. AbstractImageAdBridge builds on this class
 * and reuses both paths.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import bridgeutil.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class AbstractRewardAdBridge extends AbstractNativeAdBridge {

    /**
     * Both codes lie outside the native range 140101 to 140119, so the native switch ignores them
     * after they are handled here.
     */
    public static final int EVENT_SET_BIDDING_AD_LISTENER = 160102;
    public static final int EVENT_SET_BID_LISTENER = 160101;
    private ValueSet cachedValues;

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        switch (type) {
            case EVENT_SET_BID_LISTENER: {
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BidListenerProxy listener = new com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BidListenerProxy(b);
                this.setBidListener(listener);
                break;
            }
            case EVENT_SET_BIDDING_AD_LISTENER: {
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BiddingAdListenerProxy listener = new com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BiddingAdListenerProxy(b);
                this.setBiddingAdListener(listener);
                break;
            }
        }
        // The result comes from the native layer, or from BaseBridge below it; this class returns
        // nothing of its own.
        return super.call(type, values, returnType);
    }

    public abstract void setBidListener(final com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BidListenerProxy listener);

    public abstract void setBiddingAdListener(final com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BiddingAdListenerProxy listener);

    public abstract com.bytedance.sdk.openadsdk.bidding.api.proto.model.BidStrategy getStrategy();

    public abstract double getBidPrice();

    public abstract int getRank();

    public abstract int getMaxCount();

    /**
     * super.values() here is the native bridge's cached set, so this set holds base, native and
     * bidding keys together. getBidPrice() is boxed to Double, and getRank() and getMaxCount() to
     * Integer.
     */
    private ValueSet buildValues() {
        final TriggerCreator builder = TriggerCreator.from(super.values());
        builder.put(160001, new ValueSet.ValueGetter() {
            public Double getValue() {
                return AbstractRewardAdBridge.this.getBidPrice();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(160002, new ValueSet.ValueGetter() {
            public com.bytedance.sdk.openadsdk.bidding.api.proto.model.BidStrategy getValue() {
                return AbstractRewardAdBridge.this.getStrategy();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(160003, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractRewardAdBridge.this.getRank();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(160004, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractRewardAdBridge.this.getMaxCount();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        return builder.build();
    }

    @Override
    public ValueSet values() {
        // Kept in this class's own private field, separate from the native cache it extends.
        final ValueSet localValue = this.cachedValues;
        if (localValue != null) {
            return localValue;
        }
        return this.cachedValues = this.buildValues();
    }
}
