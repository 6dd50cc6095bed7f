/*
 * Adapts either an EventListener or a Function over SparseArray to the EventListener interface. A
 * wrapped listener receives events unchanged. Otherwise the event code and the result's fields are
 * flattened into a SparseArray under fixed negative keys and handed to the function, and a
 * SparseArray reply is rebuilt into a ValueSet.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import proto.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public class EventListenerAdapter implements EventListener {

    private EventListener listener;
    private Function<SparseArray<Object>, Object> function;

    /**
     * Any other argument type leaves both fields null, so onEvent then returns null.
     */
    public EventListenerAdapter(Object o) {
        if (o instanceof EventListener) {
            listener = (EventListener) o;
        } else if (o instanceof Function<?, ?>) {
            function = (Function<SparseArray<Object>, Object>) o;
        }
    }

    @Override
    public ValueSet onEvent(int i, Result result) {
        if (listener != null) {
            return listener.onEvent(i, result);
        }
        // -99999987 holds the event code, and -999900 to -999903 carry the result's code, message,
        // nested values and success flag, the same keys SparseArrayFunction reads back.
        SparseArray<Object> param = new SparseArray<>();
        param.put(-99999987, i);
        if (result != null) {
            param.put(-999900, result.code());
            param.put(-999901, result.message());
            param.put(-999903, result.isSuccess());
            ValueSet values = result.values();
            if (values != null) {
                param.put(-999902, values.sparseArray());
            }
        }
        if (function != null) {
            Object resultObject = function.apply(param);
            // A reply that is not a SparseArray, including null, is dropped and null is returned.
            if (resultObject instanceof SparseArray<?>) {
                return TriggerCreator.from(
                        (SparseArray<Object>) resultObject).build();
            }
        }
        return null;
    }
}
