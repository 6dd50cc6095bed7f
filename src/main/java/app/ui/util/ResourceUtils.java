/*
 * Looks up drawable and view ids by name at runtime through Resources.getIdentifier, which returns
 * 0 when no resource matches.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
    /**
     * Both fields are filled from the first Context passed in and reused from then on; later
     * contexts are not consulted for them.
     */
    private static Resources resources;
    private static String packageName;

    public static int getDrawableId(Context context, String drawableName) {
        return getResourceId(context, drawableName, "drawable");
    }

    private static int getResourceId(Context context, String name, String defType) {
        if (resources == null) {
            resources = context.getResources();
        }
        return resources.getIdentifier(name, defType, getPackageName(context));
    }

    private static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, name, "id");
    }

}
