package util;

import android.content.res.Resources;

public class DisplayUtil {

    /**
     * Pixels per dp of this screen.
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Scale from composition units (dp) to pixels.
     */
    public static float getDensityScale() {
        return getDensity();
    }

    /**
     * Whether version major.minor.patch is at least minMajor.minMinor.minPatch.
     */
    public static boolean isAtLeast(int major, int minor, int patch, int minMajor, int minMinor, int minPatch) {
        if (major != minMajor) {
            return major > minMajor;
        }
        if (minor != minMinor) {
            return minor > minMinor;
        }
        return patch >= minPatch;
    }
}
