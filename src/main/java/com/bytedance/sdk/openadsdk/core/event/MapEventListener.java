/*
 * Handles event 223901 by reading a Map under key 223902, passing it through transformParams, and
 * replying with a new ValueSet that holds the transformed map under the same key. Other events, or
 * a missing result or values, return null. The base transformParams returns null, so a subclass
 * has to override it to reply with a real map.
 */
package com.bytedance.sdk.openadsdk.core.event;

import proto.TriggerCreator;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public class MapEventListener implements EventListener {

    @Override
    @SuppressWarnings("unchecked")
    public ValueSet onEvent(int i, Result result) {
        if (i == 223901 && result != null
                && result.values() != null) {
            final ValueSet values = result.values();
            Map<String, Object> rawMap = values.objectValue(223902,
                    Map.class);
            final Map<String, Object> params = transformParams(rawMap);
            return TriggerCreator.create().putObject(223902,
                    params).build();
        }
        return null;
    }

    /**
     * Returns null here, so without an override the reply ValueSet holds null under 223902.
     */
    protected Map<String, Object> transformParams(Map<String, Object> rawParams) {
        return null;
    }

}
