// Stand-in for the CSJ SDK's splash ad: a plain view with a skip button; shows when attached, closes on skip or after StandInAdSetting.playMs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout splashView;
    private final TextView skipView;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, AdSlot slot) {
        mediationManager = new MediationBaseManager(slot.getCodeId());
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x8A));
        TextView adText = new TextView(context);
        adText.setText("AD");
        adText.setTextColor(Color.WHITE);
        adText.setTextSize(32);
        splashView.addView(adText, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        skipView = new TextView(context);
        skipView.setText("Skip");
        skipView.setTextColor(Color.WHITE);
        skipView.setPadding(24, 12, 24, 12);
        splashView.addView(skipView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        splashView.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        skipView.setOnClickListener(v -> close(1));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(CSJSplashAd.this::show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void show() {
        if (shown) return;
        shown = true;
        mediationManager.onShow();
        if (listener != null) listener.onSplashAdShow(this);
        // Unlike the SDK, where only the viewer presses skip, this stub presses its own skip
        // button after a third of playMs when watchToEnd is off (1000 ms of the default 3000).
        // With the skip button hidden, it instead closes with type 2 after the full playMs.
        if (StandInAdSetting.watchToEnd || skipView.getVisibility() != View.VISIBLE) {
            handler.postDelayed(() -> close(2), StandInAdSetting.playMs);
        } else {
            handler.postDelayed(skipView::performClick, StandInAdSetting.playMs / 3);
        }
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public void hideSkipButton() {
        skipView.setVisibility(View.GONE);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
