// Stand-in for GroMore's init config (user segment, local config) and its Builder.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public final class MediationConfig {
    private final MediationConfigUserInfoForSegment userInfo;
    private final JSONObject localConfig;

    private MediationConfig(Builder b) {
        userInfo = b.userInfo;
        localConfig = b.localConfig;
    }

    public MediationConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfo;
    }

    public JSONObject getCustomLocalConfig() {
        return localConfig;
    }

    public static final class Builder {
        private MediationConfigUserInfoForSegment userInfo;
        private JSONObject localConfig;

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            this.userInfo = info;
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject config) {
            this.localConfig = config;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
