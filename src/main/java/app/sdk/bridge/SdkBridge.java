/*
 * Static entry points that forward to n0, each synchronized on the SdkBridge class, so no two of
 * them run at once.
 */
package app.sdk.bridge;

import android.content.Context;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;

public final class SdkBridge {

    /**
     * Returns null when n0.OooO0Oo gives no handle for the tag.
     */
    public static synchronized ForwardingCallback create(String tag) {
        m0 handle = n0.OooO0Oo(tag);
        return handle != null ? new ForwardingCallback(handle) : null;
    }

    public static synchronized void unregister(String tag) {
        n0.OooO0O0(tag);
    }

    public static synchronized boolean start(Context context, AdConfig config) {
        return n0.OooO0OO(context, config.getDelegate());
    }
}
