/*
 * Reads the bid info stored under key 264103 of the wrapped values and wraps it in a
 * BidInfoWrapper, whether it was stored as a ValueSet or as a SparseArray. It returns null when
 * the key is missing or holds another type.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import proto.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.config.slot.info.BidInfoWrapper;
import com.bytedance.sdk.openadsdk.mediation.init.config.slot.info.MediationInfoWrapper;

public class MediationInfoValues extends MediationInfoWrapper {

    public MediationInfoValues(ValueSet valueSet) {
        super(valueSet);
    }

    @Override
    public BidInfoWrapper getBidInfo() {
        Object obj = values.objectValue(264103,
                Object.class);
        if (obj instanceof ValueSet) {
            return new BidInfoWrapper((ValueSet) obj);
        } else if (obj instanceof SparseArray<?>) {
            return new BidInfoWrapper(TriggerCreator.from((SparseArray<Object>) obj)
                    .build());
        }
        return null;
    }
}
