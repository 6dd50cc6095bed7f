package com.bytedance.sdk.openadsdk.api.download;

import valueset.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

/**
 * Carries a download's short info through the Bridge protocol. It answers no call and publishes
 * no fields. The info may be null.
 */
public class ShortInfoWrapper implements Bridge {

    private final DownloadShortInfo info;

    public ShortInfoWrapper(DownloadShortInfo info) {
        this.info = info;
    }

    @Override
    public <T> T call(int index, ValueSet value, Class<T> type) {
        return null;
    }

    @Override
    public ValueSet values() {
        return TriggerCreator.DEFAULT_VALUES;
    }
}
