package com.bytedance.sdk.openadsdk.api.download;

import valueset.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

/**
 * Carries a download's controller through the Bridge protocol. It answers no call and publishes
 * no fields. The controller may be null.
 */
public class ControllerWrapper implements Bridge {

    private final DownloadController controller;

    public ControllerWrapper(DownloadController controller) {
        this.controller = controller;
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
