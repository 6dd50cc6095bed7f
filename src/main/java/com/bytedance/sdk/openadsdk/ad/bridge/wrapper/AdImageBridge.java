package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

/**
 * One image of a native ad (icon, main image or list entry).
 */
public abstract class AdImageBridge extends BaseBridge {
}
