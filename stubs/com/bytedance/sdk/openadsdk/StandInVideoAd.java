// Stand-in part shared by the CSJ SDK's full-screen and reward video ads: plays as a full-screen dialog for StandInAdSetting.playMs, or is closed early.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public abstract class StandInVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediationBaseManager mediationManager;

    StandInVideoAd(AdSlot slot) {
        mediationManager = new MediationBaseManager(slot.getCodeId());
    }

    abstract void onShow();

    abstract void onComplete();

    abstract void onSkip();

    abstract void onClose();

    void play(Activity activity) {
        if (!mediationManager.isReady()) return;
        TextView content = new TextView(activity);
        content.setText("AD");
        content.setTextSize(32);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(0x7C, 0x2D, 0x12));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        mediationManager.onShow();
        onShow();
        boolean toEnd = StandInAdSetting.watchToEnd;
        // The ending is timed, not driven by a viewer, and no click is ever simulated. With
        // watchToEnd off, onSkip fires after a third of playMs; otherwise onComplete fires after
        // playMs. Either way the dialog is then dismissed and onClose follows.
        handler.postDelayed(() -> {
            if (toEnd) onComplete();
            else onSkip();
            dialog.dismiss();
            onClose();
        }, toEnd ? StandInAdSetting.playMs : StandInAdSetting.playMs / 3);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
