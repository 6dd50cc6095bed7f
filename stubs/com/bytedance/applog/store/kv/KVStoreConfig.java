// Stand-in for the ByteDance AppLog SDK's KVStoreConfig: names the key-value store the app log keeps its ids in.
package com.bytedance.applog.store.kv;

public class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig("applog_kv");

    private final String name;

    public KVStoreConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
