/*
 * Keeps one process-wide long bit mask that callers OR new flags into using compare-and-set.
 */
package app.monitor;

import java.util.concurrent.atomic.AtomicReference;

public class BitFlagAccumulator {

    private static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    public static void addFlags(long mask) {
        // After five failed compare-and-set attempts, the method returns without having added the
        // mask.
        for(int count = 0; count < 5; count++) {
            Long expect = flags.get();
            long update = expect | mask;
            if(flags.compareAndSet(expect, update)) {
                return;
            }
        }
    }

}
