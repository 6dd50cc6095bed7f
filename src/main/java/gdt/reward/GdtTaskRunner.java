/*
 * Supplies the adapter's threading: a lazily built single-thread executor for load and query
 * tasks, a main-thread handler for showing, and a sampled SharedPreferences write. Because the
 * pool has one thread and an unbounded queue, tasks run one at a time in submission order and wait
 * in the queue instead of being rejected.
 */
package gdt.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GdtTaskRunner {
    
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so threads that skip the synchronized creation still see a fully built pool.
     */
    private static volatile ThreadPoolExecutor executor = null;
    private final static Random random = new Random();
    
    public static <T> Future<T> submit(Callable<T> task) {
        if (executor == null) {
            createExecutor();
        }
        return executor.submit(task);
    }
    
    private static synchronized void createExecutor() {
        // Two threads may both have seen no executor; only the first creates it.
        if (executor != null) {
            return;
        }
        // Core and max are both one, and keepAliveTime applies only to threads above the core
        // size, so the single thread is kept alive.
        int corePoolSize = 1;
        int maxPoolSize = 1;
        long keepAliveTime = 30;
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
    }
    
    public static void execute(Runnable command) {
        if (executor == null) {
            createExecutor();
        }
        executor.execute(command);
    }
    
    /**
     * 以约5%的概率把传入的名称写入SharedPreferences
     */
    public static void saveSampled(String adn, Context context) {
        if (context == null) {
            return;
        }
        // nextInt(100) yields 0 to 99, and only 0 to 4 pass.
        if (random.nextInt(100) < 5) {
            try {
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE)
                        .edit()
                        .putString("gdt", adn)
                        .apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void postToMainThread(Runnable runnable) {
        // The runnable runs later, after the main looper finishes the work ahead of it.
        mainHandler.post(runnable);
    }
}
