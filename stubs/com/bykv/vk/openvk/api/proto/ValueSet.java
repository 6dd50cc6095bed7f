// Stand-in for the ad SDK's proto ValueSet: values read by int key; a ValueGetter entry is asked on each read.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {

    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    boolean booleanValue(int key);

    SparseArray<Object> sparseArray();

    interface ValueGetter {
        Object get();
    }
}
