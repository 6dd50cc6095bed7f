// Stand-in for GroMore's constants (ad network names).
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    public static final String ADN_PANGLE = "pangle";

    private MediationConstant() {
    }
}
