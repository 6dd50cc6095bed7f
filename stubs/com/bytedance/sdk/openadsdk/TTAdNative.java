// Stand-in for the CSJ SDK's ad loader: answers each load on the main thread after StandInAdSetting.loadDelayMs, with an ad or a "no fill" error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    static final int ERROR_NO_FILL = 20001;
    static final int ERROR_TIMEOUT = 23;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);

        @Deprecated
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    /** timeout in ms: a load slower than that fails with a timeout error. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // Unlike the SDK, which requests an ad over the network and may time out while waiting,
        // this stub decides up front. With loadDelayMs 300 and timeout 200, it fails with the
        // timeout error at 200 ms without ever building an ad.
        long delay = StandInAdSetting.loadDelayMs;
        if (delay > timeout) {
            handler.postDelayed(() -> listener.onSplashLoadFail(
                    new CSJAdError(ERROR_TIMEOUT, "splash load timeout")), timeout);
            return;
        }
        handler.postDelayed(() -> {
            if (!StandInAdSetting.fill) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_FILL, "no fill"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            // Render success follows load success at once with the same ad, so onSplashRenderFail
            // is never called here, unlike the SDK, where rendering is a separate step that can
            // fail.
            listener.onSplashRenderSuccess(ad);
        }, delay);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.postDelayed(() -> {
            if (!StandInAdSetting.fill) {
                listener.onError(ERROR_NO_FILL, "no fill");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        }, StandInAdSetting.loadDelayMs);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.postDelayed(() -> {
            if (!StandInAdSetting.fill) {
                listener.onError(ERROR_NO_FILL, "no fill");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }, StandInAdSetting.loadDelayMs);
    }
}
