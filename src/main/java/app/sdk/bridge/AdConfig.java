/*
 * Wraps a pblu configuration built by the nested Builder, which passes app id, app name, host and
 * port to its pblu.pgla superclass. Each setter forwards to an inherited method and returns the
 * builder for chaining. build() wraps the result of OooO0O0() in a new AdConfig, which
 * SdkBridge.start reads through getDelegate.
 */
package app.sdk.bridge;

import ms.bz.bd.c.Pgl.pblu;

public final class AdConfig extends pblu {
    private final pblu delegate;

    private AdConfig(pblu config) {
        this.delegate = config;
    }

    final pblu getDelegate() {
        return delegate;
    }

    public static class Builder extends pblu.pgla<Builder> {

        public Builder(String appId, String appName, String host, int port) {
            super(appId, appName, host, port);
        }

        public AdConfig build() {
            return new AdConfig(OooO0O0());
        }

        public Builder addParam(String key, String value) {
            OooO0OO(key, value);
            return this;
        }

        public Builder setTimeout(int timeout) {
            OooO0o0(timeout);
            return this;
        }

        public Builder setPath(String base) {
            OooO0o(base);
            return this;
        }

        public Builder setHost(String host) {
            OooO0oO(host);
            return this;
        }
    }
}
