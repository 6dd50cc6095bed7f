// Stand-in for the ad SDK's SdkContext: the SDK settings (prefetch expire time, seconds; 0 turns prefetch reads off).
package com.bytedance.sdk.openadsdk.core;

public class SdkContext {

    private static final Settings SETTINGS = new Settings();

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static class Settings {
        private volatile int prefetchExpireTime = 3600;

        public int getPrefetchExpireTime() {
            return prefetchExpireTime;
        }

        public void setPrefetchExpireTime(int seconds) {
            prefetchExpireTime = seconds;
        }
    }
}
