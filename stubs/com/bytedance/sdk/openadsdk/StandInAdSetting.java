// Stand-in setting for the CSJ/GroMore SDK stand-in: whether the SDK starts, ads load or fail, and how a shown ad ends.
package com.bytedance.sdk.openadsdk;

/**
 * Read from the system property "standin.ad" (load, fail, close_early or no_start; load when
 * unset); tests may set the fields directly.
 */
public final class StandInAdSetting {
    /** TTAdSdk.start succeeds. */
    public static volatile boolean sdkStarts;
    /** Loads return an ad; otherwise they fail with "no fill". */
    public static volatile boolean fill;
    /** A shown ad plays to the end; otherwise the user closes it early. */
    public static volatile boolean watchToEnd;
    /** Time before a load answers. */
    public static volatile long loadDelayMs;
    /** Time a shown ad plays (splash countdown, video length). */
    public static volatile long playMs;
    /** eCPM reported for a shown ad. */
    public static volatile String ecpm;

    static {
        reset();
    }

    private StandInAdSetting() {
    }

    public static void reset() {
        String mode = System.getProperty("standin.ad", "load");
        sdkStarts = !"no_start".equals(mode);
        fill = !"fail".equals(mode);
        watchToEnd = !"close_early".equals(mode);
        loadDelayMs = Long.getLong("standin.ad.loadDelayMs", 300L);
        playMs = Long.getLong("standin.ad.playMs", 3000L);
        ecpm = System.getProperty("standin.ad.ecpm", "100");
    }
}
