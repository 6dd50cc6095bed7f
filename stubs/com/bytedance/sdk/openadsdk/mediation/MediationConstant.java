// Stand-in for the GroMore SDK's MediationConstant: ad network names, ad readiness and bidding-loss reasons.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    public static final String ADN_PANGLE = "pangle";

    private MediationConstant() {
    }

    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }

    public enum BiddingLossReason {
        LOW_PRICE,
        TIME_OUT,
        NO_AD,
        AD_DATA_ERROR,
        OTHER
    }
}
