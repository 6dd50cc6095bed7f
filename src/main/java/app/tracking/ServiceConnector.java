package app.tracking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds one id service, reads its ids through a Converter and unbinds. connect blocks until the
 * service connects or the timeout passes, so it must not run on the main thread.
 */
public class ServiceConnector<T, R> implements ServiceConnection {

    /**
     * Wraps the raw binder in the service's interface, then reads the ids through it.
     */
    public interface Converter<T, R> {
        T wrapBinder(IBinder binder);

        R readDeviceIds(T wrapped) throws RemoteException;
    }

    private final Context context;
    private final Intent intent;
    private final Converter<T, R> converter;
    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile IBinder binder;

    public ServiceConnector(Context context, Intent intent, Converter<T, R> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    /**
     * Returns null when the service cannot be bound, does not connect in time or fails.
     */
    public R connect(long timeoutMillis) {
        boolean bound = false;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!bound || !connected.await(timeoutMillis, TimeUnit.MILLISECONDS) || binder == null) {
                return null;
            }
            return converter.readDeviceIds(converter.wrapBinder(binder));
        } catch (Exception e) {
            LogUtils.warnIf(true, "read device ids failed: " + e);
            return null;
        } finally {
            if (bound) {
                try {
                    context.unbindService(this);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        connected.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
