/*
 * Contract for deciding whether an uncaught throwable is handled, then handling it.
 */
package app.crash;

public interface CrashCallback {
    boolean shouldHandle(Throwable e);

    void uncaughtException(long time, Thread thread, Throwable throwable);
}
