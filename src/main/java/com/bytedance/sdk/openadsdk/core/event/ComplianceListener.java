/*
 * Routes two compliance events to overridable hooks. Event 223100 reads a boolean under 223101 and
 * passes it to handleComplianceDialog. Event 223110 calls handleMarketFailedComplianceDialog with
 * no data. Both hooks are empty here, and onEvent returns null for every event.
 */
package com.bytedance.sdk.openadsdk.core.event;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ComplianceListener implements EventListener {

    @Override
    public ValueSet onEvent(int i, Result result) {
        switch (i) {
            case 223100:
                // This event is skipped entirely without values, unlike 223110, which reads
                // nothing from the result.
                if (result != null && result.values() != null) {
                    final ValueSet values = result.values();
                    boolean isShowDialog = values.booleanValue(223101);
                    handleComplianceDialog(isShowDialog);
                }
                break;
            case 223110:
                handleMarketFailedComplianceDialog();
                break;
        }
        return null;
    }

    public void handleComplianceDialog(boolean isForced) {
    }

    public void handleMarketFailedComplianceDialog() {
    }

}
