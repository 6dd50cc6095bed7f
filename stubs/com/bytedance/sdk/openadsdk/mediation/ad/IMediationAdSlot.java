// Stand-in for the ad SDK's IMediationAdSlot: mediation slot settings carried in a slot ValueSet (type only here).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
