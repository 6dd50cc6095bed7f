// Stand-in for the ad SDK's UserInfoWrapper: init user info, itself readable as the ValueSet it wraps.
package com.bytedance.sdk.openadsdk.api.init.config;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class UserInfoWrapper implements ValueSet {

    protected final ValueSet valueSet;

    public UserInfoWrapper(ValueSet valueSet) {
        this.valueSet = valueSet;
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        return valueSet.objectValue(key, type);
    }

    @Override
    public int intValue(int key) {
        return valueSet.intValue(key);
    }

    @Override
    public boolean booleanValue(int key) {
        return valueSet.booleanValue(key);
    }

    @Override
    public SparseArray<Object> sparseArray() {
        return valueSet.sparseArray();
    }
}
