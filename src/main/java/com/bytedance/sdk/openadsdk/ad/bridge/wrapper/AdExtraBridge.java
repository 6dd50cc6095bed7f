package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

/**
 * Extra data of a native ad.
 */
public abstract class AdExtraBridge extends BaseBridge {
}
