// Stand-in for the ad SDK's AdMeta: one ad as JSON, with its placement id under "placement_id".
package com.bytedance.sdk.openadsdk.core.ui;

import org.json.JSONObject;

public class AdMeta {

    private final JSONObject json;

    public AdMeta(JSONObject json) {
        this.json = json;
    }

    public String getPlacementId() {
        return json.optString("placement_id", null);
    }

    public JSONObject toJson() {
        return json;
    }
}
