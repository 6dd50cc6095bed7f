/*
 * Sink that receives a timestamp and a non-null log text on each write call.
 */
package app.log;

import androidx.annotation.NonNull;

public interface LogWriter {
    void write(long timestamp, @NonNull String logContent);
}
