// Stand-in for the ad SDK's AdParser: turns ad JSON back into an AdMeta.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.ui.AdMeta;

import org.json.JSONObject;

public class AdParser {

    public static AdMeta parse(JSONObject json) {
        return json == null ? null : new AdMeta(json);
    }
}
