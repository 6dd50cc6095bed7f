/*
 * Converts a SparseArray shaped the way EventListenerAdapter builds it back into an event code and
 * a Result, and delivers them to a wrapped EventListener. It reverses that flattening: -99999987
 * holds the code, and -999900 to -999903 hold the result's code, message, nested values and
 * success flag. dispatchEvent always returns null, so the ValueSet the listener returns is
 * discarded.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import proto.ResultBuilder;
import proto.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;

import java.util.function.Function;

public class SparseArrayFunction implements Function {

    private final EventListener listener;

    public SparseArrayFunction(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object sparseArray) {
        // Raw cast: an argument that is not a SparseArray throws ClassCastException here.
        return dispatchEvent((SparseArray) sparseArray);
    }

    public Object dispatchEvent(SparseArray<Object> sparseArray) {

        if (sparseArray != null && listener != null) {
            // The array must hold the event code. An event sent without a result holds only that
            // code and reaches the listener with a null result.
            int eventCode = (int) sparseArray.get(-99999987);
            Result result = null;
            // A present result code is taken to mean the message and success flag are present too;
            // a missing success flag would throw NullPointerException when unboxed.
            if (sparseArray.get(-999900) != null) {
                int resultCode = (int) sparseArray.get(-999900);
                String message = (String) sparseArray.get(-999901);
                boolean isSuccess = (boolean) sparseArray.get(-999903);
                // May be null when the sender's result had no values, since EventListenerAdapter
                // leaves this key out in that case.
                SparseArray<Object> results = (SparseArray<Object>) sparseArray
                        .get(-999902);

                result = ResultBuilder.create()
                        .setCode(resultCode)
                        .setMessage(message)
                        .setSuccess(isSuccess)
                        .setValues(
                                TriggerCreator.from(results)
                                        .build()
                        )
                        .build();
            }
            listener.onEvent(eventCode, result);
        }

        return null;
    }
}
