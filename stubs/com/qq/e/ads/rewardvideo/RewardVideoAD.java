// Stand-in for the GDT SDK's RewardVideoAD: loads at once (fails without a placement id); a show plays through, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private String requestId;
    private boolean shown;
    private int bidEcpm = -1;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /**
     * The volumeOn and adm arguments are ignored here, whereas the SDK uses them for playback
     * volume and bid-token loading.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String adm) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(4001, "no placement id"));
            return;
        }
        requestId = UUID.randomUUID().toString();
        shown = false;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return requestId != null && !shown;
    }

    /** -1: the ad carries no price. */
    public int getECPM() {
        return bidEcpm;
    }

    public String getECPMLevel() {
        return null;
    }

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        if (requestId != null) {
            info.put("request_id", requestId);
        }
        return info;
    }

    public void showAD(Activity activity) {
        if (!isValid()) {
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        if (options != null) {
            reward.put("userId", options.userId);
            reward.put("customData", options.customData);
        }
        listener.onReward(reward);
        listener.onADClose();
    }

    /**
     * Win and loss notices do nothing here, while the SDK reports them for bidding.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
