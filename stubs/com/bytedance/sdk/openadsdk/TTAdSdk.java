// Stand-in for the CSJ/GroMore SDK entry point (TTAdSdk): init keeps the config, start answers on the main thread per StandInAdSetting.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.ArrayList;
import java.util.List;

public final class TTAdSdk {
    private static TTAdConfig sConfig;
    private static volatile boolean sReady;
    private static final MediationManager MEDIATION_MANAGER = new MediationManager();
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        // The context is ignored here, whereas the SDK uses it to set itself up.
        sConfig = config;
        MEDIATION_MANAGER.privacy = config.getCustomController();
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sConfig == null) {
                sReady = false;
                callback.fail(4000, "TTAdSdk.init was not called");
            } else if (!StandInAdSetting.sdkStarts) {
                sReady = false;
                callback.fail(4001, "sdk start failed");
            } else {
                sReady = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static MediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** SDK-wide mediation: privacy settings and preload requests. */
    public static final class MediationManager {
        private TTCustomController privacy;
        private final List<IMediationPreloadRequestInfo> preloaded = new ArrayList<>();

        public void updatePrivacyConfig(TTCustomController controller) {
            privacy = controller;
        }

        /** The privacy settings in force. */
        public TTCustomController getPrivacyConfig() {
            return privacy;
        }

        public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests,
                            int parallelNum, int requestIntervalS) {
            // Unlike the SDK, which loads ads for these requests, this stub only records them;
            // activity, parallelNum and requestIntervalS are ignored.
            preloaded.addAll(requests);
        }

        /** Requests handed to preload so far. */
        public List<IMediationPreloadRequestInfo> getPreloadRequests() {
            return preloaded;
        }
    }
}
