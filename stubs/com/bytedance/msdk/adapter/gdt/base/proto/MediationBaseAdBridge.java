// Stand-in for the GroMore adapter's MediationBaseAdBridge: base of an adapter ad, holding its price and price level.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.function.Function;

public abstract class MediationBaseAdBridge implements Bridge {

    private double cpm;
    private String levelTag;

    public MediationBaseAdBridge(MediationAdSlotValueSet adSlot, Function callback) {
    }

    public abstract <T> T applyFunction(int funcId, SparseArray<Object> args, Class<T> returnType);

    public abstract boolean hasDestroyed();

    public abstract MediationConstant.AdIsReadyStatus isReadyStatus();

    public abstract void onDestroy();

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setLevelTag(String levelTag) {
        this.levelTag = levelTag;
    }
}
