/*
 * Specializes AdConfigWrapper so its two nested configs come back as this package's wrappers.
 * Network info under 261012 becomes an AdSlotParams, and mediation info under 261016 becomes a
 * MediationInfoValues, and the getters of both in turn accept nested ValueSet or SparseArray data.
 * Each getter normalizes a SparseArray into a ValueSet first and returns null when the key is
 * absent or holds another type.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import proto.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.init.config.AdConfigWrapper;
import com.bytedance.sdk.openadsdk.api.init.config.ConfigWrapper;
import com.bytedance.sdk.openadsdk.mediation.init.config.slot.info.MediationInfoWrapper;

public class NetworkConfigValues extends AdConfigWrapper {

    public NetworkConfigValues(ValueSet valueSet) {
        super(valueSet);
    }

    @Override
    public ConfigWrapper getNetworkInfo() {
        Object obj = values.objectValue(
                261012, Object.class);
        if (obj instanceof ValueSet) {
            // AdSlotParams is returned as the ConfigWrapper so that its overridden getExtraInfo
            // and getUserInfo also handle nested arrays.
            return new AdSlotParams((ValueSet) obj);
        } else if (obj instanceof SparseArray<?>) {
            return new AdSlotParams(TriggerCreator.from((SparseArray<Object>) obj).build());
        }
        return null;
    }

    @Override
    public MediationInfoWrapper getMediationInfo() {
        Object obj = values.objectValue(
                261016, Object.class);
        if (obj instanceof ValueSet) {
            return new MediationInfoValues((ValueSet) obj);
        } else if (obj instanceof SparseArray<?>) {
            return new MediationInfoValues(TriggerCreator.from((SparseArray<Object>) obj).build());
        }
        return null;
    }
}
