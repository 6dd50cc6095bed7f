package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

/**
 * Dislike side of a native ad, returned by its create calls.
 */
public abstract class DislikeBridge extends BaseBridge {
}
