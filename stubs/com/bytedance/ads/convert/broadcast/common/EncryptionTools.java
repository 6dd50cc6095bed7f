// Stand-in for the conversion SDK's EncryptionTools: device facts read from the Android APIs.
package com.bytedance.ads.convert.broadcast.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncryptionTools {
    private EncryptionTools() {
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }

    public static long getDiskTotalBytes() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static long getBootTimeMs() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** Base64 of the package name. */
    public static String getZDataP(Context context) {
        return Base64.encodeToString(context.getPackageName().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
