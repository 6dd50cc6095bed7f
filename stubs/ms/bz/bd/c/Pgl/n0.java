// Stand-in for the metasec SDK's entry (n0): start with a config, then one handle (m0) per tag until unregistered.
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class n0 {

    private static pblu config;
    private static final Map<String, m0> HANDLES = new HashMap<>();

    /** What a handle answers to. */
    public interface pgla {
        Map<String, String> OooO00o(String tag, byte[] data);

        void OooO0O0(String tag);

        void OooO0OO(String tag);
    }

    /** Starts with the config; false without one. */
    public static synchronized boolean OooO0OO(Context context, pblu start) {
        if (start == null) {
            return false;
        }
        config = start;
        return true;
    }

    /** The handle for the tag, or null before start. */
    public static synchronized m0 OooO0Oo(String tag) {
        if (config == null) {
            return null;
        }
        m0 handle = HANDLES.get(tag);
        if (handle == null) {
            handle = new m0(config);
            HANDLES.put(tag, handle);
        }
        return handle;
    }

    /** Drops the handle for the tag. */
    public static synchronized void OooO0O0(String tag) {
        HANDLES.remove(tag);
    }
}
