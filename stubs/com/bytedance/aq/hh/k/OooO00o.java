// Stand-in for the native crash SDK's upload queue: keeps the crash payloads handed to it, in order.
package com.bytedance.aq.hh.k;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OooO00o {
    private static final OooO00o INSTANCE = new OooO00o();

    public final List<String> queued = new CopyOnWriteArrayList<>();

    public static OooO00o OooO00o() {
        return INSTANCE;
    }

    public void OooO0O0(String payload) {
        queued.add(payload);
    }
}
