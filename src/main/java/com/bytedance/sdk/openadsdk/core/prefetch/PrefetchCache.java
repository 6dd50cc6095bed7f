/*
 * Stores prefetched ads in a key-value store per prefetch type, named "<type>_prefetch" and keyed
 * by placement id, and hands each stored ad back once. savePrefetch first calls delete to keep the
 * store within prefetchNumber entries, counting the ads about to be written. It then writes each
 * ad as JSON holding a pre_fetch_time stamp and the encoded ad under "message". loadPrefetch
 * returns null when the configured expire time is not positive; otherwise it decodes and parses
 * the stored ad and removes it. Eviction drops the oldest stamped entries first, using a
 * PriorityQueue of PrefetchEntry ordered by time.
 */
package com.bytedance.sdk.openadsdk.core.prefetch;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.TextCodec;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ui.AdLoadInfo;
import com.bytedance.sdk.openadsdk.core.ui.AdMeta;

import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONObject;

public class PrefetchCache {

    /**
     * Types 3, 7 and 8 get the strict rule in delete: their store is cleared whenever it holds
     * more than one entry.
     */
    private static boolean isPriorityType(int prefetchType) {
        return prefetchType == 3
                || prefetchType == 7
                || prefetchType == 8;
    }

    /**
     * allPrefetchNum is the number of ads about to be saved; any exception while reading or
     * parsing is swallowed and leaves the store as far as the removal got.
     */
    private static void delete(final int prefetchType, final int prefetchNumber, final KeyValueStore cache, final int allPrefetchNum) {

        if (cache == null) {
            return;
        }
        Map<?, ?> all;
        try {
            all = cache.getAll();
            if (all == null || all.size() == 0) {
                return;
            }
            // 当数大于上限执行删除，需要读取全部数据进行计算
            int cacheNum = all.size();
            // 这几类广告位缓存多于一条时直接清空
            if (isPriorityType((prefetchType))) {
                // Example: a priority-type store holding 2 entries is cleared, while one holding a
                // single entry is kept even though new ads are about to be added.
                if (cacheNum > 1) {
                    cache.clear();
                }
                return;
            } else {
                // 该广告位所有预取的广告个数超过数量限制或上限，直接删除缓存
                if (allPrefetchNum >= prefetchNumber) {
                    // The incoming batch alone reaches the limit, so no old entry can stay; for
                    // example, limit 3 with 3 incoming clears the store.
                    cache.clear();
                    return;
                } else if (cacheNum + allPrefetchNum <= prefetchNumber) {
                    return;
                }

                // 若缓存的数量加上将要存入的数量大于上限，则需要清除该广告位原来缓存的广告
                PriorityQueue<PrefetchEntry> queue = new PriorityQueue<>();
                for (Map.Entry<?, ?> entry : all.entrySet()) {
                    JSONObject json = null;
                    // Entries written by savePrefetch are JSON containing pre_fetch_time; any
                    // other string is decoded with TextCodec first, and a parse failure ends the
                    // whole eviction through the outer catch.
                    String entryValue = (String) entry.getValue();
                    if (entryValue != null && entryValue.contains("pre_fetch_time")) {
                        json = new JSONObject(entryValue);
                    } else if (entryValue != null) {
                        String messageMsg = TextCodec.decode(entryValue);
                        json = new JSONObject(messageMsg);
                    }
                    if (json == null) {
                        continue;
                    }
                    // JSON without pre_fetch_time yields 0, so such entries are treated as the
                    // oldest and evicted first.
                    long rayTime = json.optLong("pre_fetch_time");
                    String key = (String) entry.getKey();
                    queue.add(new PrefetchEntry(key, rayTime));
                }
                int allCacheNum = queue.size();
                if (allCacheNum != 0) {
                    // The number to remove is cacheNum + allPrefetchNum - prefetchNumber; for
                    // example, 4 cached, 2 incoming and limit 5 gives 1, so only the single oldest
                    // entry is polled and removed.
                    if (allCacheNum >= (cacheNum + allPrefetchNum - prefetchNumber)) {
                        for (int i = 0; i < cacheNum + allPrefetchNum - prefetchNumber; i++) {
                            PrefetchEntry entry = queue.poll();
                            if (entry != null) {
                                cache.remove(entry.key);
                            }
                        }
                        return;
                    }
                }
                // Reached when no entry could be ranked, or fewer were ranked than must go; the
                // whole store is then cleared.
                cache.clear();
            }
        } catch (Throwable ignore) {
        }
    }

    public static AdMeta loadPrefetch(String placementId, int prefetchType) {
        // A non-positive expire setting turns off reading prefetched ads altogether.
        int expirationTime = SdkContext.getSettings().getPrefetchExpireTime();
        if (expirationTime <= 0) {
            return null;
        }

        // Same store name that savePrefetch writes to for this type.
        KeyValueStore cache = PrefetchStorage.getStore(prefetchType + "_prefetch");
        String adInfo = cache.getString(placementId, (String) null);
        if (TextUtils.isEmpty(adInfo)) {
            return null;
        }
        try {
            String messageMsg = adInfo;
            // Entries in the current format wrap the encoded ad in JSON under "message", while
            // other entries are the encoded ad itself, so both reach the same decode step.
            if (adInfo != null && adInfo.contains("pre_fetch_time")) {
                JSONObject json = new JSONObject(adInfo);
                messageMsg = json.optString("message");
            }
            messageMsg = TextCodec.decode(messageMsg);
            AdMeta target = AdParser.parse(new JSONObject(messageMsg));
            // Removed only after a successful parse, so each stored ad is served at most once; on
            // failure it stays in the store and null is returned.
            cache.remove(placementId);
            return target;
        } catch (Exception ignore) {

        }

        return null;
    }

    public static void savePrefetch(AdLoadInfo adLoadInfo, int prefetchType, int prefetchNumber) {
        if (adLoadInfo == null) {
            return;
        }
        if (adLoadInfo.getAdList() == null) {
            return;
        }

        // A zero or negative limit stores nothing and evicts nothing.
        if (prefetchNumber <= 0) {
            return;
        }

        // 预加载成功一条，存储一条
        List<AdMeta> adList = adLoadInfo.getAdList();
        int currentAdsRealSize = adList.size();
        String prefetchKey = prefetchType + "_prefetch";
        try {
            KeyValueStore cache = PrefetchStorage.getStore(prefetchKey);
            // 计算存储预加载的数量是否已经超过阈值，没超过直接存入，超过则先删除超限对应的广告位缓存无用广告，再存入
            delete(prefetchType, prefetchNumber, cache, currentAdsRealSize);
            // 存入
            for (AdMeta ad : adList) {
                String placementId = ad.getPlacementId();
                String saveAdInfo = ad.toJson().toString();
                saveAdInfo = TextCodec.encode(saveAdInfo);
                // 添加其他信息
                JSONObject other = new JSONObject();
                // This timestamp is what delete ranks entries by, oldest first.
                other.put("pre_fetch_time", System.currentTimeMillis());
                other.put("message", saveAdInfo);
                cache.putString(placementId, other.toString());
            }
        } catch (Throwable th) {
            // The error is printed, and the ads of the batch not yet written are not stored.
            th.printStackTrace();
        }

    }

    /**
     * 用于删除预加载缓存排序
     */
    static class PrefetchEntry implements Comparable {
        /**
         * Store key that is removed when this entry is evicted.
         */
        private String key;
        /**
         * pre_fetch_time in milliseconds, or 0 when the stored JSON lacked it.
         */
        private long time;

        public PrefetchEntry(String key, long time) {
            this.key = key;
            this.time = time;
        }

        /**
         * Orders by ascending time, so PriorityQueue.poll returns the oldest entry; compared with
         * null, this entry counts as greater.
         */
        public int compareTime(PrefetchEntry entry) {
            if (entry == null) {
                return 1;
            }
            if (this.time > entry.time) {
                return 1;
            } else if (this.time == entry.time) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public int compareTo(Object o) {
            return compareTime((PrefetchEntry) o);
        }
    }
}
