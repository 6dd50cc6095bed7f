// Stand-in for the GroMore mediation manager of one loaded ad: ready until shown, then reports the shown eCPM.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.StandInAdSetting;

public class MediationBaseManager {
    private final String slotId;
    private MediationAdEcpmInfo showEcpm;
    private boolean shown;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    /** Called by the stand-in ad when it is shown. */
    public void onShow() {
        shown = true;
        showEcpm = new MediationAdEcpmInfo(slotId, StandInAdSetting.ecpm);
    }

    public boolean isReady() {
        return !shown && !destroyed;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        destroyed = true;
    }
}
