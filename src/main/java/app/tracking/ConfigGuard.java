package app.tracking;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import app.log.AppConfig;

/**
 * A config handed to a started instance is locked; settings guarded by check can no longer change.
 */
public final class ConfigGuard {
    private static final Map<AppConfig, Boolean> locked = Collections.synchronizedMap(new WeakHashMap<>());

    private ConfigGuard() {
    }

    static void lock(AppConfig config) {
        locked.put(config, Boolean.TRUE);
    }

    public static void check(AppConfig config) {
        if (config != null && locked.containsKey(config)) {
            throw new IllegalStateException("AppConfig cannot be changed after AppLog.start");
        }
    }
}
