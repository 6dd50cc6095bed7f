/*
 * Holds an ad slot's ValueSet and converts slot wrappers to and from flat ValueSets keyed by
 * numeric codes. toValueSetWithId copies each getter of a BaseValueSetWrapper into a new set. It
 * then uses reflection to find the wrapper's own ValueSet field, so that set's bridge and
 * mediation slot are carried along. extractBridge reads that bridge back, and getAdInfo turns it
 * into an AdInfoWrapper.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper;

import valueset.TriggerCreator;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.core.slot.wrapper.BaseValueSetWrapper;

import java.lang.reflect.Field;

public class AdSlotWrapper extends BaseValueSetWrapper {
    private final ValueSet values;

    public AdSlotWrapper( ValueSet valueSet ){
        super(valueSet);
        this.values = valueSet != null ? valueSet : TriggerCreator.DEFAULT_VALUES;
    }

    /**
     * Looks up the bridge under 8260028 first, the key toValueSetWithId writes, and only when that
     * is absent tries 260026. Errors from the second lookup are swallowed and give null, as does a
     * null set.
     */
    private static Bridge extractBridge( ValueSet valueSet){
        Bridge bridge = null;
        if (valueSet != null) {
            bridge = valueSet.objectValue(8260028, Bridge.class);
            if (bridge == null) {
                try {
                    bridge = valueSet.objectValue(260026, Bridge.class);
                } catch (Throwable th) {
                }
            }
        }
        return bridge;
    }

    public static ValueSet withSlotId( ValueSet valueSet,  String str) {
        TriggerCreator builder = TriggerCreator.from(valueSet);
        builder.putString(260022, str);
        return builder.build();
    }

    public static final ValueSet toValueSet( BaseValueSetWrapper baseValueSetWrapper) {
        return toValueSetWithId(baseValueSetWrapper, null);
    }

    public static final ValueSet toValueSetWithId( BaseValueSetWrapper baseValueSetWrapper,  String str) {
        // A null wrapper gives an empty set, and no id is added even if one was passed.
        TriggerCreator builder = TriggerCreator.create();
        if (baseValueSetWrapper == null) {
            return builder.build();
        }
        builder.putString(260001, baseValueSetWrapper.getCodeId());
        builder.putString(260002, baseValueSetWrapper.getUserId());
        builder.putString(260003, baseValueSetWrapper.getMediaExtra());
        builder.putString(260004, baseValueSetWrapper.getUserData());
        builder.putBoolean(260005, baseValueSetWrapper.isVideoAutoPlay());
        builder.putInt(260006, baseValueSetWrapper.getImageWidth());
        builder.putInt(260007, baseValueSetWrapper.getImageHeight());
        // Image size is stored twice, under the 26000x keys and under keys 7 and 8; express size
        // likewise goes to 10 for width and 9 for height.
        builder.putInt(7, baseValueSetWrapper.getImageWidth());
        builder.putInt(8, baseValueSetWrapper.getImageHeight());
        builder.putFloat(260008, baseValueSetWrapper.getExpressWidth());
        builder.putFloat(260009, baseValueSetWrapper.getExpressHeight());
        builder.putFloat(10, baseValueSetWrapper.getExpressWidth());
        builder.putFloat(9, baseValueSetWrapper.getExpressHeight());
        builder.putBoolean(260010, baseValueSetWrapper.isSupportDeepLink());
        builder.putBoolean(260011, baseValueSetWrapper.isSupportRenderControl());
        builder.putInt(260012, baseValueSetWrapper.getAdCount());
        builder.putString(260013, baseValueSetWrapper.getAdId());
        builder.putString(260014, baseValueSetWrapper.getCreativeId());
        builder.putInt(260015, baseValueSetWrapper.getOrientation());
        builder.putInt(260016, baseValueSetWrapper.getNativeAdType());
        builder.putObject(260017, baseValueSetWrapper.getCustomData());
        builder.putInt(260018, baseValueSetWrapper.getAdLoadSeq());
        builder.putString(260019, baseValueSetWrapper.getPrimeRit());
        builder.putInt(260020, baseValueSetWrapper.getSlotType());
        builder.putString(260021, baseValueSetWrapper.getBidAdm());
        builder.putString(260022, baseValueSetWrapper.getExtraInfo());
        builder.putObject(260023, baseValueSetWrapper.getExtraData());
        ValueSet valueSet = null;
        // Find the raw ValueSet held by the wrapper to forward its bridge and mediation slot.
        try {
            // Only fields declared on the runtime class are scanned, not inherited ones, and if
            // several hold a ValueSet, the last one the scan meets wins.
            for (Field declaredField : baseValueSetWrapper.getClass().getDeclaredFields()) {
                declaredField.setAccessible(true);
                if (declaredField.get(baseValueSetWrapper) instanceof ValueSet) {
                    valueSet = (ValueSet) declaredField.get(baseValueSetWrapper);
                }
                declaredField.setAccessible(false);
            }
        } catch (Exception e) {
        }
        // If no ValueSet field is found, or reflection fails before one is, the bridge and
        // mediation-slot keys are left out.
        if (valueSet != null) {
            builder.putObject(8260028, extractBridge(valueSet));
            builder.putObject(260027, valueSet.objectValue(260027, IMediationAdSlot.class));
        }
        builder.putString(260024, baseValueSetWrapper.getRequestId());
        builder.putInt(260025, baseValueSetWrapper.getLoadType());
        builder.putFloat(260008, baseValueSetWrapper.getExpressWidth());
        // The id goes under 8260029 only when it is non-empty, which is the key getSlotId reads;
        // toValueSet passes null, so its output carries no slot id.
        if (!TextUtils.isEmpty(str)) {
            builder.putString(8260029, str);
        }
        return builder.build();
    }

    public String getSlotId() {
        if (this.values == null) {
            return null;
        }
        return this.values.objectValue(8260029, String.class);
    }

    public ValueSet getValues() {
        return this.values;
    }

    public AdInfoWrapper getAdInfo() {
        // Returns null when neither bridge key holds a Bridge, so callers must check.
        Bridge extractBridge = extractBridge(this.values);
        return extractBridge != null ? new AdInfoWrapper(extractBridge) : null;
    }

}
