// Stand-in for the A/B-test SDK: attach only remembers the context and the app-log instance it is tied to.
package app.abtest;

import android.content.Context;

import app.log.AppLogApi;

public final class BDAbSdk {
    private static final BDAbSdk INSTANCE = new BDAbSdk();

    private Context context;
    private AppLogApi appLog;

    public static BDAbSdk getInstance() {
        return INSTANCE;
    }

    public void attach(Context context, AppLogApi appLog) {
        this.context = context;
        this.appLog = appLog;
    }
}
