// Stand-in for the GroMore GDT adapter's reward loader: placement/bidding settings and load results handed back to mediation.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import java.util.function.Function;

public interface GdtRewardLoader {

    String getAdnId();

    String getAdm();

    boolean isClientBidding();

    boolean isMultiBidding();

    boolean isServerBidding();

    void notifyAdSuccess(MediationBaseAdBridge ad, Function callback);

    void notifyAdFailed(int code, String message);

    void notifyAdCache(Function callback, int code, String message);
}
