/*
 * Base class for Runnable tasks posted to an Android Handler. schedule() starts the first run
 * after the fixed delay, and subclasses call scheduleAfter() from run() to post themselves again.
 */
package app.task;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {

    private Handler handler;
    private final long delay;
    /**
     * Only stored here; subclasses read it to choose the delay before they post again.
     */
    private final long interval;

    DelayedTask(Handler handler, long delay, long interval) {
        this.handler = handler;

        this.delay = delay;
        this.interval = interval;
    }

    void schedule() {
        // A delay of zero or less posts the task to run as soon as possible on the handler's
        // thread instead of calling postDelayed.
        if (getDelay() > 0) {
            handler.postDelayed(this, getDelay());
        } else {
            handler.post(this);
        }
    }

    void scheduleAfter(long millis) {
        if (millis > 0) {
            handler.postDelayed(this, millis);
        } else {
            handler.post(this);
        }
    }

    long getDelay() {
        return delay;
    }

    long getInterval() {
        return interval;
    }
}
