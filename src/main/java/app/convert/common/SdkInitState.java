package app.convert.common;

public final class SdkInitState {
    /**
     * Wall-clock time at which the conversion reporting code was first loaded.
     */
    public static long initTime = System.currentTimeMillis();

    private SdkInitState() {
    }
}
