package com.teldavia.libadimpl.platform.csj.util

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

object LogUtil {
    /** The ids of one ad request, plus the shown ad's slot and ecpm once it is shown. */
    fun getLogParams(
        adUnitId: String, adPositionId: String, dataId: String,
        showEcpm: MediationAdEcpmInfo? = null
    ): Map<String, String?> {
        val params = linkedMapOf<String, String?>(
            "adUnitId" to adUnitId,
            "adPositionId" to adPositionId,
            "dataId" to dataId
        )
        if (showEcpm != null) {
            params["slotId"] = showEcpm.slotId
            params["ecpm"] = showEcpm.ecpm
        }
        return params
    }
}
