package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

/**
 * Detail data of a native ad.
 */
public abstract class AdDetailBridge extends BaseBridge {
}
