package app.privacy;

/**
 * 描述: 点击同意回调
 */
public interface AgreeCallback {
    /**
     * Called when the user taps agree, just before the dialog dismisses itself.
     */
    void accept();
}
