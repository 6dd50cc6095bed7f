package com.bytedance.sdk.openadsdk.core.prefetch;

import com.bytedance.sdk.component.storage.KeyValueStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One key-value store per name, created on first use and the same store on every later call.
 */
public class PrefetchStorage {

    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();

    public static KeyValueStore getStore(String name) {
        return STORES.computeIfAbsent(name, key -> new KeyValueStore());
    }
}
