package app.crash;

import android.content.Context;
import android.os.Build;

import com.bytedance.aq.hh.ue;

import app.info.CrashReport;

/**
 * Collects one crash type. Once registered it is the default uncaught-exception handler: each
 * uncaught throwable the callback accepts reaches it with the time and the crashing thread, then
 * the handler that was there before runs.
 */
public abstract class BaseCrashCollector implements Thread.UncaughtExceptionHandler {
    final ue type;
    protected final Context context;
    protected final ConfigLoader configLoader;
    protected final CrashCallback callback;
    private Thread.UncaughtExceptionHandler previous;

    protected BaseCrashCollector(ue type, Context context, ConfigLoader configLoader, CrashCallback callback) {
        this.type = type;
        this.context = context;
        this.configLoader = configLoader;
        this.callback = callback;
        CrashReportSender.getInstance().register(this);
    }

    public void register() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (callback.shouldHandle(throwable)) {
                callback.uncaughtException(System.currentTimeMillis(), thread, throwable);
            }
        } catch (Throwable ignored) {
            // a failing report must not hide the original crash
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }

    /**
     * Adds the OS level; subclasses add their own fields on top.
     */
    public CrashReport attachExtras(CrashReport crashReport) {
        return crashReport.put("os_api", Build.VERSION.SDK_INT);
    }
}
