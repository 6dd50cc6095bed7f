// Stand-in for the GroMore adapter's MediationApiLog: info logging.
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public class MediationApiLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
