/*
 * Adapts an abstract mediation adapter to the Bridge interface. call receives an operation code
 * plus a ValueSet of positional arguments, unpacks them, wraps raw ValueSets and Bridges in the
 * matching wrapper types and invokes the abstract method. Only the status, info-map and action
 * codes pass a result back; every other code, including unknown ones, returns null. values lazily
 * creates and caches one empty ValueSet.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper;

import valueset.TriggerCreator;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.core.slot.wrapper.ConfigWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback.AdCallbackWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback.AdStatusWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.wrapper.callback.SlotRequestWrapper;
import com.bytedance.sdk.openadsdk.mediation.init.adapter.bridge.wrapper.InitCallbackWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MediationBridgeHandler implements Bridge {
    private ValueSet cachedValues;

    public abstract Object invokeAction( int i,  ValueSet valueSet);

    public abstract Map<String, Object> getInfoMap();

    public abstract void setState( int i);

    public abstract void loadAdList(Activity activity,  List<AdItemWrapper> list, int i, int i2,  Bridge bridge);

    public abstract void initialize( Context context);

    public abstract void loadFullAd( Context context,  AdSlotWrapper adSlotWrapper,  SlotRequestWrapper slotRequestWrapper,  Bridge bridge);

    public abstract void loadRewardAd( Context context,  AdSlotWrapper adSlotWrapper,  AdCallbackWrapper adCallbackWrapper,  Bridge bridge);

    public abstract void requestPermissions( Context context,  int[] iArr);

    public abstract void setAppId( String str);

    public abstract void setConfig( ConfigWrapper configWrapper);

    public abstract void setExtras( Map<String, Object> map);

    public abstract void setInitCallback( InitCallbackWrapper initCallbackWrapper);

    public abstract int queryStatus( AdStatusWrapper adStatusWrapper);

    private ValueSet createEmptyValues() {
        return TriggerCreator.create().build();
    }

    @Override
    public <T> T call(int i,  ValueSet valueSet,  Class<T> cls) {
        switch (i) {
            case 270013:
                Activity activity = valueSet.objectValue(0, Activity.class);
                List list = valueSet.objectValue(1, List.class);
                // A missing list becomes empty, so the loop runs zero times and loadAdList still
                // receives a non-null list.
                List bridgeList = list == null ? new ArrayList<>(0) : list;
                List<AdItemWrapper> itemList = new ArrayList<>();
                // Every element must be a Bridge or the loop throws ClassCastException; a null
                // element becomes an AdItemWrapper over the default bridge.
                for (Bridge item : (List<Bridge>) bridgeList) {
                    itemList.add(new AdItemWrapper(item));
                }
                loadAdList(activity, itemList, valueSet.intValue(2), valueSet.intValue(3), valueSet.objectValue(4, Bridge.class));
                return null;
            case 270014:
                setInitCallback(new InitCallbackWrapper(valueSet.objectValue(0, ValueSet.class)));
                return null;
            case 270015:
                setAppId(valueSet.objectValue(0, String.class));
                return null;
            case 270016:
                setConfig(new ConfigWrapper(valueSet.objectValue(0, ValueSet.class)));
                return null;
            case 270017:
                initialize(valueSet.objectValue(0, Context.class));
                return null;
            case 270018:
                requestPermissions(valueSet.objectValue(0, Context.class), valueSet.objectValue(1, int[].class));
                return null;
            case 270019:
                setState(valueSet.intValue(0));
                return null;
            case 270020:
                // The int from queryStatus is boxed and returned as an Integer regardless of cls.
                return (T) Integer.class.cast(queryStatus(new AdStatusWrapper(valueSet.objectValue(0, Bridge.class))));
            case 270021:
                // A null slot ValueSet still yields an AdSlotWrapper backed by the default values.
                loadRewardAd(valueSet.objectValue(0, Context.class), new AdSlotWrapper(valueSet.objectValue(1, ValueSet.class)), new AdCallbackWrapper(valueSet.objectValue(2, Bridge.class)), valueSet.objectValue(3, Bridge.class));
                return null;
            case 270022:
                loadFullAd(valueSet.objectValue(0, Context.class), new AdSlotWrapper(valueSet.objectValue(1, ValueSet.class)), new SlotRequestWrapper(valueSet.objectValue(2, Bridge.class)), valueSet.objectValue(3, Bridge.class));
                return null;
            case 270024:
                return (T) getInfoMap();
            case 271050:
                setExtras(valueSet.objectValue(0, Map.class));
                return null;
            case 271043:
                // Forwards the action code at slot 0 and its nested arguments at slot 1, returning
                // whatever the adapter produces.
                return (T) invokeAction(valueSet.intValue(0), valueSet.objectValue(1, ValueSet.class));
            default:
                return null;
        }
    }

    @Override
    public ValueSet values() {
        // The first call builds the empty set, and later calls return that same instance.
        if (this.cachedValues != null) {
            return this.cachedValues;
        }
        ValueSet createEmptyValues = createEmptyValues();
        this.cachedValues = createEmptyValues;
        return createEmptyValues;
    }

}
