/*
 * Adapts a rewarded video ad from the com.qq.e SDK to the mediation bridge. load builds a
 * RewardVideoAD from the loader's ad-network id, an optional adm string and optional server-side
 * verification options. The ad's listener reports load, cache, show, click, close, reward,
 * completion and error back through the loader or the callback Function. The host drives the
 * adapter through applyFunction or call, which map integer function ids to show, destroy,
 * readiness, support, bid win/loss and request-id work. The runOnBackground flag decides whether
 * that work goes through GdtTaskRunner's worker and main threads or runs on the caller's thread,
 * and the rewardVideoAd field is the state they all share.
 */
package gdt.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.JProtect;
import com.bytedance.msdk.adapter.gdt.GdtRewardLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class GdtRewardAdapter extends MediationBaseAdBridge {
    
    
    /**
     * Supplies the mute flag, user id, extra object and reward amount and name read during load
     * and reward.
     */
    private final MediationAdSlotValueSet adSlot;
    /**
     * Receives the listener's SparseArray events and is also handed to the loader on success and
     * cache; every listener use checks it for null first.
     */
    private final Function callback;
    private final GdtRewardLoader loader;
    /**
     * Set once in the constructor; it picks direct or thread-hopping paths for load, show,
     * readiness, request id and bid notifications.
     */
    private boolean runOnBackground;
    
    public GdtRewardAdapter(MediationAdSlotValueSet adSlot, Function callback, GdtRewardLoader loader) {
        super(adSlot, callback);
        this.adSlot = adSlot;
        this.callback = callback;
        this.loader = loader;
        this.runOnBackground = GdtRewardUtils.shouldRunOnBackground(loader, adSlot);
    }
    
    /**
     * Null before loadAd runs and after onDestroy; loadAd may write it on the worker thread while
     * other methods read it from the caller's thread.
     */
    private RewardVideoAD rewardVideoAd;
    
    
    /**
     * Runs the readiness check on the single worker thread and waits at most 500 ms; a timeout, an
     * interruption, a task exception or a null result all give AD_IS_NOT_READY. For example, if a
     * queued load is still running on the worker after 500 ms, get throws TimeoutException and the
     * caller sees not ready.
     */
    private MediationConstant.AdIsReadyStatus isReadyStatusAsync() {
        Future<MediationConstant.AdIsReadyStatus> future = GdtTaskRunner.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            public MediationConstant.AdIsReadyStatus readyStatus() {
                return checkReadyStatus();
            }
    
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return readyStatus();
            }
        });
        try {
            MediationConstant.AdIsReadyStatus adIsReadyStatus = future.get(500L, TimeUnit.MILLISECONDS);
            if (adIsReadyStatus != null) {
                return adIsReadyStatus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
    
    private MediationConstant.AdIsReadyStatus checkReadyStatus() {
        // Ready needs both a loaded ad and the SDK's own validity check, so a destroyed or expired
        // ad reports not ready.
        if (rewardVideoAd != null && rewardVideoAd.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
    
    private void showAdOnUiThread(final Activity activity) {
        // Posting returns at once; the ad is shown later, when the main looper runs the task.
        GdtTaskRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                showAd(activity);
            }
        });
    }
    
    private void loadAdInBackground(final Context context) {
        GdtTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // The caller already passes an application context, so this lookup returns that
                // same context, and the sampled write afterwards uses it too.
                loadAd(context.getApplicationContext());
                GdtTaskRunner.saveSampled(getClass().getName(), context);
            }
        });
    }
    
    private void showAd(Activity activity) {
        // Before load or after onDestroy there is no ad, and show silently does nothing.
        if (rewardVideoAd != null) {
            if (loader.isServerBidding()) {
                // In server bidding the ad's own eCPM is set as its bid before it is shown.
                rewardVideoAd.setBidECPM(rewardVideoAd.getECPM());
            }
            rewardVideoAd.showAD(activity);
        }
    }
    
    @JProtect
    private void loadAd(final Context context) {
        // The SDK takes a volume-on flag, so the slot's mute setting is inverted.
        boolean volumeOn = !adSlot.isMuted();

        // A non-empty adm string selects the constructor that also takes it; otherwise only the
        // ad-network id is used.
        if (!TextUtils.isEmpty(loader.getAdm())) {
            rewardVideoAd = new RewardVideoAD(context, loader.getAdnId(), adListener, volumeOn, loader.getAdm());
        } else {
            rewardVideoAd = new RewardVideoAD(context, loader.getAdnId(), adListener, volumeOn);
        }
        final String userId = adSlot.getUserId();
        final ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        String customData = null;
        // The user id and the extra object's "gdt" entry, converted with String.valueOf, feed the
        // server-side verification builder independently.
        if (userId != null) {
            builder.setUserId(userId);
        }
        Map<String, Object> extraObject = adSlot.getExtraObject();
        if (extraObject != null && extraObject.get("gdt") != null) {
            customData = String.valueOf(extraObject.get("gdt"));
            builder.setCustomData(customData);
        }
        // Options are attached only if one of the two was found; with a null user id and no "gdt"
        // entry the ad loads without them.
        if (userId != null || !TextUtils.isEmpty(customData)) {
            ServerSideVerificationOptions options = builder.build();
            rewardVideoAd.setServerSideVerificationOptions(options);
        }
        // Results come back asynchronously through adListener, not from this call.
        rewardVideoAd.loadAD();
        
    }

    private boolean isSupported() {
        return true;
    }

    private String getRequestId() {
        if (runOnBackground) {
            return fetchRequestIdAsync();
        } else {
            return fetchRequestId();
        }
    }

    /**
     * Reads "request_id" from the ad's extra info; a missing ad, a missing key or any Throwable
     * all give null.
     */
    private String fetchRequestId() {
        try {
            if (rewardVideoAd != null) {
                Object value = rewardVideoAd.getExtraInfo().get("request_id");
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same lookup on the worker thread with a 500 ms limit; a timeout or failure gives null.
     */
    private String fetchRequestIdAsync() {
        Future<String> future = GdtTaskRunner.submit(new Callable<String>() {
            public String requestIdValue() {
                return fetchRequestId();
            }

            @Override
            public String call() throws Exception {
                return requestIdValue();
            }
        });
        try {
            return future.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public void load(Context context) {
        // The extra object is processed before either load path runs.
        GdtRewardUtils.handleExtraObject(adSlot.getExtraObject());
        if (runOnBackground) {
            // Both paths pass the application context rather than the context the caller gave.
            loadAdInBackground(context.getApplicationContext());
        } else {
            loadAd(context.getApplicationContext());
        }
    }
    
    @JProtect
    public void show(Activity activity) {
        if (runOnBackground) {
            showAdOnUiThread(activity);
        } else {
            showAd(activity);
        }
    }
    
    /**
     * Events forwarded to callback put an event id under key -99999987 and Void.class under
     * -99999985.
     */
    RewardVideoADListener adListener = new RewardVideoADListener() {
        @JProtect
        @Override
        public void onADLoad() {
            if (rewardVideoAd != null) {
                // Client bidding maps an eCPM of -1 to 0.0, so -1 becomes a price of 0.0 while 150
                // stays 150; multi bidding passes the eCPM level as a tag instead.
                if (loader.isClientBidding()) {
                    setCpm(rewardVideoAd.getECPM() != -1 ? rewardVideoAd.getECPM() : 0.0);
                } else if (loader.isMultiBidding()) {
                    setLevelTag(rewardVideoAd.getECPMLevel());
                } else if (loader.isServerBidding()) {
                }
                loader.notifyAdSuccess(GdtRewardAdapter.this, callback);
            } else {
                // A load callback with no ad object is still reported as a failure, with code
                // 80001.
                loader.notifyAdFailed(80001, "load成功但广告为空");
            }
        }
        
        @Override
        public void onADExpose() {
        
        }
    
        /**
         * 视频缓存成功
         */
        @JProtect
        @Override
        public void onVideoCached() {
            // Caching is reported with code -1 and an empty message.
            loader.notifyAdCache(callback, -1, "");
        }
    
        /**
         * 广告曝光回调
         */
        @JProtect
        @Override
        public void onADShow() {
        
            if (null != callback) {
                SparseArray<Object> ext = new SparseArray<>();
                ext.put(-99999987, 8230);
                ext.put(-99999985, Void.class);
                callback.apply(ext);
            }
        }
    
        /**
         * 广告点击回调
         */
        @JProtect
        @Override
        public void onADClick() {
            if (null != callback) {
                SparseArray<Object> ext = new SparseArray<>();
                ext.put(-99999987, 8115);
                ext.put(-99999985, Void.class);
                callback.apply(ext);
            }
            
        }
    
        @JProtect
        @Override
        public void onError(AdError adError) {
            if (adError != null) {
                loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
            } else {
                // A null error object still reports a failure, with code 80001 and a fixed
                // message.
                loader.notifyAdFailed(80001, "error is null");
            }
        }
    
        /**
         * 广告关闭回调
         */
        @JProtect
        @Override
        public void onADClose() {
            if (null != callback) {
                SparseArray<Object> ext = new SparseArray<>();
                ext.put(-99999987, 8116);
                ext.put(-99999985, Void.class);
                callback.apply(ext);
            }
        }
    
        /**
         * 奖励回调
         */
        @JProtect
        @Override
        public void onReward(Map<String, Object> map) {
            if (null != callback) {
                // Besides the event id, the reward event carries true under 8017, the slot's
                // reward amount and name, and the SDK's own map under 8020.
                SparseArray<Object> ext = new SparseArray<>();
                ext.put(-99999987, 8231);
                ext.put(-99999985, Void.class);
                ext.put(8017, true);
                ext.put(8018, adSlot.getRewardAmount());
                ext.put(8019, adSlot.getRewardName());
                ext.put(8020, map);
                
                callback.apply(ext);
            }
        }
    
        /**
         * 广告播放完成
         */
        @JProtect
        @Override
        public void onVideoComplete() {
            if (null != callback) {
                SparseArray<Object> ext = new SparseArray<>();
                ext.put(-99999987, 8118);
                ext.put(-99999985, Void.class);
                callback.apply(ext);
            }
        }
    
    };
    
    @Override
    public <T> T applyFunction(int funcId, SparseArray<Object> args, Class<T> returnType) {
        if (funcId == 8113) {
            // The show request only runs when argument 20033 holds an Activity.
            Activity activity = MediationValueUtil.objectValue(args.get(20033), Activity.class, null);
            if (activity != null) {
                show(activity);
            }
        } else if (funcId == 8109) {
            onDestroy();
        } else if (funcId == 8120) {
            return (T) Boolean.valueOf(hasDestroyed());
        } else if (funcId == 8121) {
            return (T) isReadyStatus();
        } else if (funcId == 8211) {
            return (T) Boolean.valueOf(isSupported());
        } else if (funcId == 8142) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidWinNotify");
            Map<String, Object> winParams = MediationValueUtil.objectValue(args.get(8006), Map.class, null);
            if (winParams != null) {
                notifyBidWin(winParams);
            }
        } else if (funcId == 8144) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidLoseNotify");
            Map<String, Object> lossParams = MediationValueUtil.objectValue(args.get(8006), Map.class, null);
            if (lossParams != null) {
                notifyBidLoss(lossParams);
            }
        } else if (funcId == 8147) {
            return (T) getRequestId();
        }
        return MediationValueUtil.checkClassType(returnType);
    }
    
    @Override
    public <T> T call(int funcId, ValueSet args, Class<T> returnType) {
        if (funcId == 8113) {
            Activity activity = args.objectValue(20033, Activity.class);
            if (activity != null) {
                show(activity);
            }
        } else if (funcId == 8109) {
            onDestroy();
        } else if (funcId == 8120) {
            return (T) Boolean.valueOf(hasDestroyed());
        } else if (funcId == 8121) {
            return (T) isReadyStatus();
        } else if (funcId == 8211) {
            return (T) Boolean.valueOf(isSupported());
        } else if (funcId == 8142) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidWinNotify");
            Map<String, Object> winParams = args.objectValue(8006, Map.class);
            if (winParams != null) {
                notifyBidWin(winParams);
            }
        } else if (funcId == 8144) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidLoseNotify");
            Map<String, Object> lossParams = args.objectValue(8006, Map.class);
            if (lossParams != null) {
                notifyBidLoss(lossParams);
            }
        } else if (funcId == 8147) {
            return (T) getRequestId();
        }
        return MediationValueUtil.checkClassType(returnType);
    }
    
    @Override
    public ValueSet values() {
        return null;
    }
    
    @Override
    public boolean hasDestroyed() {
        // Also true before any load, since the ad field is null until loadAd runs.
        return rewardVideoAd == null;
    }
    
    @Override
    public MediationConstant.AdIsReadyStatus isReadyStatus() {
        if (runOnBackground) {
            return isReadyStatusAsync();
        } else {
            return checkReadyStatus();
        }
    }
    
    @Override
    public void onDestroy() {
        // Only drops the reference and makes no call into the SDK.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }
    
    /**
     * Only acts for client bidding with a loaded ad; the price is truncated to int, so 123.9 is
     * sent as 123.
     */
    public void notifyBidWin(Map<String, Object> winParams) {
        if (!loader.isClientBidding()) {
            return;
        }
        if (rewardVideoAd == null) {
            return;
        }
        try {
            if (runOnBackground) {
                // The task keeps the ad it was queued for, as onDestroy may clear the field first.
                final RewardVideoAD ad = rewardVideoAd;
                GdtTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        ad.sendWinNotification((int) getCpm());
                    }
                });
            } else {
                rewardVideoAd.sendWinNotification((int) getCpm());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void notifyBidLoss(Map<String, Object> lossParams) {
        if (!loader.isClientBidding()) {
            return;
        }
        if (rewardVideoAd == null) {
            return;
        }
        if (lossParams == null) {
            return;
        }
        try {
            Object reason = lossParams.get("bidding_lose_reason");
            // A reason of any other type, or no reason, sends no notification.
            if (reason instanceof MediationConstant.BiddingLossReason) {
                final int lossReason = GdtRewardUtils.toLossReason((MediationConstant.BiddingLossReason) reason);
                if (runOnBackground) {
                    // The worker task keeps its own reference to this ad, just as the win path
                    // does.
                    final RewardVideoAD ad = rewardVideoAd;
                    GdtTaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            ad.sendLossNotification(0, lossReason, null);
                        }
                    });
                } else {
                    rewardVideoAd.sendLossNotification(0, lossReason, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
