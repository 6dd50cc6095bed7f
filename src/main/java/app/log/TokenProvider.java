/*
 * Supplies a token that may be null; AppConfig.getTokenProvider always returns null.
 */
package app.log;

import androidx.annotation.Nullable;

public interface TokenProvider {
    @Nullable
    String getToken();
}
