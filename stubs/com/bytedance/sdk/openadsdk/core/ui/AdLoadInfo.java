// Stand-in for the ad SDK's AdLoadInfo: the ads of one load response.
package com.bytedance.sdk.openadsdk.core.ui;

import java.util.List;

public class AdLoadInfo {

    private final List<AdMeta> adList;

    public AdLoadInfo(List<AdMeta> adList) {
        this.adList = adList;
    }

    public List<AdMeta> getAdList() {
        return adList;
    }
}
