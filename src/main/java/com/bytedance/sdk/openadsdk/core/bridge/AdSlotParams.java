/*
 * Wraps a ValueSet of integer-keyed settings as a ConfigWrapper and supplies a Builder that fills
 * those keys through a TriggerCreator. The nested user and extra info may be stored either as a
 * ValueSet or as a raw SparseArray. The getters accept both forms, rebuilding a ValueSet from the
 * array, and return null for anything else. Every builder setter writes into one shared
 * TriggerCreator and returns the builder for chaining, and build wraps whatever has been set so
 * far.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import proto.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.init.config.ConfigWrapper;
import com.bytedance.sdk.openadsdk.api.init.config.UserInfoWrapper;
import com.bytedance.sdk.openadsdk.mediation.init.config.slot.info.ExtraInfoWrapper;

public class AdSlotParams extends ConfigWrapper {

    public AdSlotParams(ValueSet valueSet) {
        super(valueSet);
    }

    @Override
    public ExtraInfoWrapper getExtraInfo() {
        // Read as a plain Object because the nested value may be stored in either form; the
        // branches below decide which one it is.
        Object obj = valueSet.objectValue(
                262113,
                Object.class);
        if (obj instanceof ValueSet) {
            return new ExtraInfoWrapper((ValueSet) obj);
        } else if (obj instanceof SparseArray<?>) {
            // A SparseArray is turned into a ValueSet through TriggerCreator, so the wrapper is
            // always built over a ValueSet.
            return new ExtraInfoWrapper(TriggerCreator.from((SparseArray<Object>) obj).build());
        }
        // A missing key or any other stored type gives null, not an empty wrapper.
        return null;
    }

    @Override
    public UserInfoWrapper getUserInfo() {
        // Same key that setUserInfo writes; the stored object is wrapped only if it is a ValueSet
        // or a SparseArray.
        Object obj = valueSet.objectValue(
                262102,
                Object.class);
        if (obj instanceof ValueSet) {
            return new UserInfoWrapper((ValueSet) obj);
        } else if (obj instanceof SparseArray<?>) {
            return new UserInfoWrapper(TriggerCreator.from((SparseArray<Object>) obj)
                    .build());
        }
        return null;
    }

    public static class Builder {

        /**
         * Collects the values from every setter until build is called.
         */
        private final TriggerCreator values = TriggerCreator.create();

        public Builder setUserInfo(UserInfoWrapper userInfo) {
            values.putObject(262102,
                    userInfo);
            return this;
        }

        public Builder setAppName(String appName) {
            values.putString(262105,
                    appName);
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            values.putBoolean(262101,
                    debugMode);
            return this;
        }

        /**
         * Wraps the values collected so far in a new AdSlotParams.
         */
        public AdSlotParams build() {
            return new AdSlotParams(values.build());
        }

        public Builder setChannel(String channel) {
            values.putString(262112,
                    channel);
            return this;
        }

        public Builder setAllowLog(boolean isAllowLog) {
            values.putBoolean(262106,
                    isAllowLog);
            return this;
        }

        public Builder setCustomData(String customData) {
            values.putString(262107,
                    customData);
            return this;
        }

        public Builder setSupportVideo(boolean supportMultiProcess) {
            values.putBoolean(262103,
                    supportMultiProcess);
            return this;
        }

        public Builder setSkipSplash(boolean skipSplash) {
            values.putBoolean(262111,
                    skipSplash);
            return this;
        }

        public Builder setNeedInit(boolean needInit) {
            values.putBoolean(262110,
                    needInit);
            return this;
        }

        public Builder setAppId(String appId) {
            values.putString(262109, appId);
            return this;
        }

        public Builder setForceLoad(boolean forceLoad) {
            values.putBoolean(262104,
                    forceLoad);
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            values.putBoolean(262108,
                    autoPlay);
            return this;
        }
    }
}
