/*
 * Tests GdtRewardAdapter, which is driven through numeric codes passed to call, using a Slot with
 * fixed reward and user values and a Loader that records what the adapter reports: the ad on
 * success, the code on failure, "cached" on cache. Events sent to callback are SparseArrays;
 * eventCodes lists the value each holds under key -99999987. The tests cover building on and off
 * the main thread, notices queued on GdtTaskRunner before destroy, and a load with an empty adn
 * id.
 */
package gdt.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.GdtRewardLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import valueset.TriggerCreator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtRewardAdapterTest {

    private static class Slot implements MediationAdSlotValueSet {
        final Map<String, Object> extra = new HashMap<>();

        public boolean isMuted() {
            return true;
        }

        public String getUserId() {
            return "user-1";
        }

        public Map<String, Object> getExtraObject() {
            return extra;
        }

        public int getRewardAmount() {
            return 10;
        }

        public String getRewardName() {
            return "coins";
        }
    }

    private static class Loader implements GdtRewardLoader {
        final String adnId;
        final List<Object> results = Collections.synchronizedList(new ArrayList<>());

        Loader(String adnId) {
            this.adnId = adnId;
        }

        public String getAdnId() {
            return adnId;
        }

        public String getAdm() {
            return null;
        }

        public boolean isClientBidding() {
            return true;
        }

        public boolean isMultiBidding() {
            return false;
        }

        public boolean isServerBidding() {
            return false;
        }

        public void notifyAdSuccess(MediationBaseAdBridge ad, Function callback) {
            results.add(ad);
        }

        public void notifyAdFailed(int code, String message) {
            results.add(code);
        }

        public void notifyAdCache(Function callback, int code, String message) {
            results.add("cached");
        }
    }

    private final List<SparseArray<Object>> events = new ArrayList<>();
    /**
     * Every event the adapter sends through its callback lands here in arrival order; the adapter
     * always gets null back.
     */
    private final Function<SparseArray<Object>, Object> callback = array -> {
        events.add(array);
        return null;
    };

    private static ValueSet showArgs() {
        // Each call builds a new activity and puts it under key 20033 of the argument set passed
        // with call 8113.
        return TriggerCreator.create().putObject(20033, Robolectric.buildActivity(Activity.class).get()).build();
    }

    private List<Object> eventCodes() {
        List<Object> codes = new ArrayList<>();
        for (SparseArray<Object> event : events) {
            codes.add(event.get(-99999987));
        }
        return codes;
    }

    @Test
    public void adBuiltOnMainThreadLoadsOnWorkerAndShowsOnMainThread() {
        Loader loader = new Loader("pos-1");
        GdtRewardAdapter adapter = new GdtRewardAdapter(new Slot(), callback, loader);
        adapter.load(RuntimeEnvironment.getApplication());

        // The readiness check queues behind the load on the worker.
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, adapter.call(8121, null, Object.class));
        // Since the check waited for the load, the loader's record is already complete without
        // idling: the adapter itself as the ad, then the cache notice.
        assertEquals(List.of(adapter, "cached"), loader.results);
        assertEquals(0.0, adapter.getCpm(), 0);

        adapter.call(8113, showArgs(), Void.class);
        // Built on the main thread, the adapter is expected to post its events there, so none
        // arrive until the main looper is idled.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The third event carries the slot's reward amount 10 and name coins under keys 8018 and
        // 8019, and after the show the ad no longer answers ready.
        assertEquals(List.of(8230, 8118, 8231, 8116), eventCodes());
        assertEquals(10, events.get(2).get(8018));
        assertEquals("coins", events.get(2).get(8019));
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, adapter.call(8121, null, Object.class));
    }

    @Test
    public void adBuiltOffMainThreadWorksInPlace() throws Exception {
        Slot slot = new Slot();
        slot.extra.put("gdt", Collections.singletonMap("order", "A7"));
        Loader loader = new Loader("pos-2");
        AtomicReference<GdtRewardAdapter> built = new AtomicReference<>();
        // The adapter is built on a new thread, off the main thread; its events are then expected
        // without idling the main looper.
        Thread thread = new Thread(() -> built.set(new GdtRewardAdapter(slot, callback, loader)));
        thread.start();
        thread.join();
        GdtRewardAdapter adapter = built.get();

        adapter.load(RuntimeEnvironment.getApplication());
        assertNotNull(adapter.call(8147, null, String.class));
        assertEquals(Boolean.FALSE, adapter.call(8120, null, Boolean.class));
        adapter.call(8113, showArgs(), Void.class);

        assertEquals(List.of(8230, 8118, 8231, 8116), eventCodes());
        Map<?, ?> reward = (Map<?, ?>) events.get(2).get(8020);
        // The "gdt" extra comes back as JSON in customData of the map under key 8020, together
        // with the slot's user id.
        assertEquals("{\"order\":\"A7\"}", reward.get("customData"));
        assertEquals("user-1", reward.get("userId"));

        // After destroy by call 8109, call 8120 is expected to turn true and call 8147 to give
        // null; an unrecognised code such as 9999 answers false.
        adapter.call(8109, null, Void.class);
        assertEquals(Boolean.TRUE, adapter.call(8120, null, Boolean.class));
        assertNull(adapter.call(8147, null, String.class));
        assertEquals(Boolean.FALSE, adapter.call(9999, null, Boolean.class));
    }

    @Test
    public void bidNoticesQueuedBeforeDestroyRunOnTheWorker() throws Exception {
        Loader loader = new Loader("pos-3");
        GdtRewardAdapter adapter = new GdtRewardAdapter(new Slot(), callback, loader);
        adapter.load(RuntimeEnvironment.getApplication());
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, adapter.call(8121, null, Object.class));

        // The worker is held busy so both notices are still queued when the adapter is destroyed.
        List<Throwable> errors = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch hold = new CountDownLatch(1);
        AtomicReference<Thread> worker = new AtomicReference<>();
        // This task blocks the worker on the latch and installs a handler recording any uncaught
        // error there, so a failing notice is captured rather than lost.
        GdtTaskRunner.execute(() -> {
            worker.set(Thread.currentThread());
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        // Win price 5 and loss reason LOW_PRICE are passed in a map under key 8006.
        adapter.call(8142, TriggerCreator.create().putObject(8006, Map.of("win_price", 5)).build(), Void.class);
        adapter.call(8144, TriggerCreator.create().putObject(8006,
                Map.of("bidding_lose_reason", MediationConstant.BiddingLossReason.LOW_PRICE)).build(), Void.class);
        adapter.call(8109, null, Void.class);
        hold.countDown();
        // The empty task is submitted after the release and waited on; join(500) then returns with
        // the thread still alive, showing no uncaught error ended it.
        GdtTaskRunner.submit(() -> null).get();
        worker.get().join(500);

        assertEquals(List.of(), errors);
        assertTrue(worker.get().isAlive());
    }

    @Test
    public void loadWithoutPlacementReportsTheError() throws Exception {
        Loader loader = new Loader("");
        AtomicReference<GdtRewardAdapter> built = new AtomicReference<>();
        Thread thread = new Thread(() -> built.set(new GdtRewardAdapter(new Slot(), callback, loader)));
        thread.start();
        thread.join();
        built.get().load(RuntimeEnvironment.getApplication());
        // An empty adn id makes load report only failure code 4001 to the loader, and the adapter
        // is not destroyed by it.
        assertEquals(List.of(4001), loader.results);
        assertFalse(built.get().hasDestroyed());
    }
}
