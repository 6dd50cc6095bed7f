// Stand-in for the OAID library's initializer: no device here offers an OAID, so none is known.
package oaid;

import android.app.Application;
import android.content.Context;

public final class OaidInitializer {
    private OaidInitializer() {
    }

    public static void init(Application application) {
    }

    public static String getOaid(Context context) {
        return null;
    }
}
