// Stand-in for the OAID library's fetcher: OAID is unsupported here, so a fetch reports an error.
package oaid;

import android.content.Context;

public final class OaidFetcher {
    private OaidFetcher() {
    }

    public static boolean isOaidSupported(Context context) {
        return false;
    }

    public static void fetchOaid(Context context, OaidListener listener) {
        listener.onOAIDGetError(new UnsupportedOperationException("OAID not supported"));
    }
}
