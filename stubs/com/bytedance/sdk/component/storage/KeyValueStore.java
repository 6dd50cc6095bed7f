// Stand-in for the ad SDK's KeyValueStore: a named string store kept in memory for the process.
package com.bytedance.sdk.component.storage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class KeyValueStore {

    private final Map<String, String> entries = new LinkedHashMap<>();

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(entries);
    }

    public synchronized String getString(String key, String defaultValue) {
        String value = entries.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized void putString(String key, String value) {
        entries.put(key, value);
    }

    public synchronized void remove(String key) {
        entries.remove(key);
    }

    public synchronized void clear() {
        entries.clear();
    }
}
