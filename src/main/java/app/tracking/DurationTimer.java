/*
 * Accumulates running time over repeated start and pause intervals: start stamps a start time, and
 * pause adds the interval since that stamp to elapsedTotal and clears the stamp so a repeated
 * pause adds nothing.
 */
package app.tracking;

import android.os.SystemClock;

import app.logging.Logger;

public class DurationTimer {

    public final String name;
    public long elapsedTotal = 0l;
    public long startTime = -1;
    public final Logger logger;

    public DurationTimer(final Logger logger, final String name) {
        this.logger = logger;
        this.name = name;
    }

    public void pause(long pauseTime) {
        // Pause is ignored unless the timer is running, since a startTime of -1 or 0 counts as
        // stopped.
        if (pauseTime > 0 && startTime > 0) {
            if (logger != null) {
                logger.log(4, "[DurationEvent:{}] Pause at:{}", name, pauseTime);
            }

            // A pauseTime not after startTime falls back to the current elapsedRealtime; for
            // example start(1000) then pause(1500) adds 500.
            long current = (pauseTime > startTime) ? pauseTime : SystemClock.elapsedRealtime();
            elapsedTotal += (current - startTime);
            startTime = -1;
        }
    }

    public void start(long startAt) {
        startTime = startAt;
        if (logger != null) {
            logger.log(4, "[DurationEvent:{}] Start at:{}", name, startAt);
        }
    }
};
