/*
 * Callback that may be invoked from any thread with a non-null Payload; the payload's only field
 * is an optional message string.
 */
package app.log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {
    @AnyThread
    void onResult(@NonNull ResultCallback.Payload payload);

    /**
     * Holds only the final message, which may be null.
     */
    public static final class Payload {
        @Nullable public final String message;

        public Payload(@Nullable String message) {
            this.message = message;
        }
    }
}
