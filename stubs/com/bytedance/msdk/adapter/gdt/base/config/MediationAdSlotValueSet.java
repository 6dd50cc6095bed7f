// Stand-in for the GroMore adapter's MediationAdSlotValueSet: the slot settings an adapter reads.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.Map;

public interface MediationAdSlotValueSet {

    boolean isMuted();

    String getUserId();

    Map<String, Object> getExtraObject();

    int getRewardAmount();

    String getRewardName();
}
