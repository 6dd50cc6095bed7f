/*
 * Callback that reports progress values and a release notification.
 */
package listener;

public interface ProgressListener {
    void onRelease();

    void onProgress(int progress, float left, float total);
}
