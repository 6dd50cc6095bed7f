package app.convert.report;

import android.content.Context;
import android.text.TextUtils;

import app.channel.Pair;
import app.log.AppLogApi;

/**
 * Picks the id that identifies this install: the app-log device id when there is one, else the
 * android id. Returns (source, id); both "" when neither is known.
 */
public final class UniqueIdProvider {
    private UniqueIdProvider() {
    }

    public static Pair<String, String> getUniqueId(Context context, AppLogApi didProvider) {
        String did = didProvider == null ? null : didProvider.getDid();
        if (!TextUtils.isEmpty(did)) {
            return new Pair<>("did", did);
        }
        String androidId = AndroidIdProvider.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            return new Pair<>("android_id", androidId);
        }
        return new Pair<>("", "");
    }
}
