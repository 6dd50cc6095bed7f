// Stand-in for Tencent MMKV (its native library does not load here): key-value stores kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run before any store is opened; returns the root directory name. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean putBoolean(String key, boolean value) {
        // apply() writes in the background and this always returns true, whereas MMKV writes into
        // its memory-mapped file at once.
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public boolean encode(String key, boolean value) {
        return putBoolean(key, value);
    }
}
