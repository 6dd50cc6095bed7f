// Stand-in for the CSJ SDK's full-screen (interstitial) video ad: see StandInVideoAd.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends StandInVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        /**
         * Nothing in this stub ever calls onAdVideoBarClick, which the SDK fires when the viewer
         * taps the ad.
         */
        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity);
    }

    @Override
    void onShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    void onComplete() {
        if (listener != null) listener.onVideoComplete();
    }

    @Override
    void onSkip() {
        if (listener != null) listener.onSkippedVideo();
    }

    @Override
    void onClose() {
        if (listener != null) listener.onAdClose();
    }
}
