// Stand-in for the carrier UAID SDK: no carrier uid service is reachable here, so every lookup reports "unsupported".
package com.bytedance.ad.common.uaid.identity;

import android.content.Context;

import app.report.ReportInfo;

public final class UAIDDelegate {
    public static final UAIDDelegate INSTANCE = new UAIDDelegate();

    private UAIDDelegate() {
    }

    public ReportInfo getUAIDInfoSync(Context context, long timeoutMillis) {
        ReportInfo info = new ReportInfo("unsupported");
        info.setTime(System.currentTimeMillis());
        return info;
    }
}
