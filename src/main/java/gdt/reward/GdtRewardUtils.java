package gdt.reward;

import android.os.Looper;

import com.bytedance.msdk.adapter.gdt.GdtRewardLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

import org.json.JSONObject;

/**
 * Helpers for GdtRewardAdapter.
 */
public class GdtRewardUtils {

    /**
     * An adapter built on the main thread moves its SDK work to GdtTaskRunner's worker, so the
     * main thread never waits on the GDT SDK.
     */
    public static boolean shouldRunOnBackground(GdtRewardLoader loader, MediationAdSlotValueSet adSlot) {
        return loader != null && adSlot != null && Looper.getMainLooper().isCurrentThread();
    }

    /**
     * Custom data under "gdt" given as a map is turned into its JSON text, the form the reward
     * verification takes.
     */
    public static void handleExtraObject(Map<String, Object> extraObject) {
        if (extraObject == null) {
            return;
        }
        Object gdt = extraObject.get("gdt");
        if (gdt instanceof Map) {
            extraObject.put("gdt", new JSONObject((Map<?, ?>) gdt).toString());
        }
    }

    /**
     * GDT's loss reasons: 1 lower price, 2 timeout, 3 no ad, 4 bad ad data, 10001 other.
     */
    public static int toLossReason(MediationConstant.BiddingLossReason reason) {
        switch (reason) {
            case LOW_PRICE:
                return 1;
            case TIME_OUT:
                return 2;
            case NO_AD:
                return 3;
            case AD_DATA_ERROR:
                return 4;
            default:
                return 10001;
        }
    }
}
