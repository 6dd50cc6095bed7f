package deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.tracking.ServiceConnector;
import app.tracking.ServiceConnector.Converter;

/**
 * An OEM id service reached by binding a service of the given package. getId returns null when
 * that package is not installed or the service gives no id; it blocks, so call it off the main
 * thread.
 */
public abstract class AbstractIdProvider<T> implements ProviderHost {
    private final String servicePackage;

    protected AbstractIdProvider(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public abstract Intent buildServiceIntent(Context ctx);

    public abstract Converter<T, String> createConverter();

    public boolean isSupported(Context ctx) {
        try {
            ctx.getPackageManager().getPackageInfo(servicePackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public String getId(Context ctx, long timeoutMillis) {
        if (!isSupported(ctx)) {
            return null;
        }
        return new ServiceConnector<>(ctx, buildServiceIntent(ctx), createConverter()).connect(timeoutMillis);
    }
}
