package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper;

import valueset.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class AdActionHandler implements Bridge {
    private ValueSet values;

    public abstract void onClose();

    public abstract void onEvent( int i,  String str);

    private ValueSet createEmptyValues() {
        return TriggerCreator.create().build();
    }

    @Override
    public <T> T call(int i,  ValueSet valueSet,  Class<T> cls) {
        switch (i) {
            case 268013:
                // The event's int is read from slot 0 and its String from slot 1 of the incoming
                // set.
                onEvent(valueSet.intValue(0), valueSet.objectValue(1, String.class));
                return null;
            case 268014:
                onClose();
                return null;
            case 268015:
                onDestroy();
                return null;
            default:
                return null;
        }
    }

    public abstract void onDestroy();

    @Override
    public ValueSet values() {
        if (this.values != null) {
            return this.values;
        }
        ValueSet createEmptyValues = createEmptyValues();
        this.values = createEmptyValues;
        return createEmptyValues;
    }
}
