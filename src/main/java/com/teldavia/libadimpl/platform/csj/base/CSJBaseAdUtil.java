package com.teldavia.libadimpl.platform.csj.base;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Base of the 穿山甲 ad utils: gives them the SDK's ad loader for their activity.
 */
public class CSJBaseAdUtil {
    private final Activity mActivity;
    private TTAdNative mAdNative;

    public CSJBaseAdUtil(Activity activity) {
        mActivity = activity;
    }

    public TTAdNative getAdNativeLoader() {
        if (mAdNative == null) {
            mAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }
        return mAdNative;
    }
}
