/*
 * Presents either a Function over SparseArray or an existing Bridge as a Bridge. For a function,
 * call passes the request's sparse array with the call id stored under -99999987. values asks the
 * function with the marker -99999986 in that same slot and converts a SparseArray reply into a
 * ValueSet. A wrapped Bridge has both calls forwarded unchanged.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import proto.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public class FunctionBridge implements Bridge {

    private Function<SparseArray<Object>, Object> function;
    private Bridge bridge;

    public FunctionBridge(Object f) {
        if (f instanceof Function<?, ?>) {
            function = (Function<SparseArray<Object>, Object>) f;
        } else if (f instanceof Bridge) {
            bridge = (Bridge) f;
        }
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With a function but a null valueSet, control falls to the bridge branch, which is null
        // in that case, so null is returned.
        if (function != null && valueSet != null) {
            SparseArray<Object> values = valueSet.sparseArray();
            values.put(-99999987, i);
            // The function's result is cast unchecked to T; cls plays no part on this path.
            T result = (T) function.apply(values);
            return result == null ? null : result;
        } else if (bridge != null) {
            return bridge.call(i, valueSet, cls);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (function != null) {
            SparseArray<Object> result = new SparseArray<>();
            // Uses the same id slot as call but with a fixed value, so the function can tell a
            // values request from a numbered call.
            result.put(-99999987, -99999986);
            Object object = function.apply(result);
            if (object instanceof SparseArray<?>) {
                return TriggerCreator.from((SparseArray<Object>) object)
                        .build();
            }
        } else if (bridge != null) {
            return bridge.values();
        }
        return null;
    }
}
