/*
 * Tests PrefetchCache. savePrefetch(ads, type, limit) stores one entry per placement in the store
 * named "<type>_prefetch", and loadPrefetch(placement, type) hands an entry out only once. The
 * tests cover removal on load, expiry driven by the shared expire-time setting, trimming to the
 * limit by oldest pre_fetch_time, and type 3 replacing its whole batch.
 */
package com.bytedance.sdk.openadsdk.core.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ui.AdLoadInfo;
import com.bytedance.sdk.openadsdk.core.ui.AdMeta;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefetchCacheTest {

    /**
     * Builds one AdMeta per placement, each titled "ad <placement>", so a loaded entry can be
     * traced back to its placement.
     */
    private static AdLoadInfo ads(String... placements) throws Exception {
        List<AdMeta> list = new ArrayList<>();
        for (String placement : placements) {
            list.add(new AdMeta(new JSONObject().put("placement_id", placement).put("title", "ad " + placement)));
        }
        return new AdLoadInfo(list);
    }

    @After
    public void tearDown() {
        // The expire time is a shared setting that a test below sets to 0. Restoring it keeps
        // later tests from seeing every entry as expired.
        SdkContext.getSettings().setPrefetchExpireTime(3600);
    }

    @Test
    public void savedAdIsLoadedOnceForItsPlacement() throws Exception {
        PrefetchCache.savePrefetch(ads("p1", "p2"), 1, 5);

        AdMeta ad = PrefetchCache.loadPrefetch("p1", 1);
        assertEquals("ad p1", ad.toJson().getString("title"));
        // The first load removed the entry, so a second load for p1 finds nothing.
        assertNull(PrefetchCache.loadPrefetch("p1", 1));
        // p2 was saved under type 1, and lookups are made per type.
        assertNull(PrefetchCache.loadPrefetch("p2", 2));
        SdkContext.getSettings().setPrefetchExpireTime(0);
        // With an expire time of 0, the p2 entry saved moments ago is already too old to load.
        assertNull(PrefetchCache.loadPrefetch("p2", 1));
    }

    @Test
    public void saveOverTheLimitDropsTheOldestEntries() throws Exception {
        KeyValueStore store = PrefetchStorage.getStore("4_prefetch");
        store.putString("old", new JSONObject().put("pre_fetch_time", 1).put("message", "").toString());
        store.putString("mid", new JSONObject().put("pre_fetch_time", 2).put("message", "").toString());
        // Seeds three entries with pre_fetch_time 1, 2 and 3, so their age order is known.
        store.putString("new", new JSONObject().put("pre_fetch_time", 3).put("message", "").toString());

        // Adding 2 to the 3 existing entries gives 5, one over the limit of 4. The entry with the
        // smallest time, "old", is dropped.
        PrefetchCache.savePrefetch(ads("a", "b"), 4, 4);
        assertEquals(4, store.getAll().size());
        assertNull(store.getString("old", null));

        // Adding four more while keeping only 4 pushes out older entries, and "a" is among those
        // removed.
        PrefetchCache.savePrefetch(ads("c", "d", "e", "f"), 4, 4);
        assertEquals(4, store.getAll().size());
        assertNull(store.getString("a", null));
    }

    @Test
    public void priorityTypeKeepsOnlyTheNewBatch() throws Exception {
        PrefetchCache.savePrefetch(ads("x", "y"), 3, 10);
        PrefetchCache.savePrefetch(ads("z"), 3, 10);
        // For type 3 the second save keeps only "z": x and y are cleared, not trimmed by the limit
        // of 10.
        assertEquals(1, PrefetchStorage.getStore("3_prefetch").getAll().size());
    }
}
