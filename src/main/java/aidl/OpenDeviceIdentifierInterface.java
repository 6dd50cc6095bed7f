package aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the open device identifier service; deviceid.OpenDeviceIdReader makes the
 * transactions itself through the proxy's remote binder.
 */
public interface OpenDeviceIdentifierInterface extends IInterface {

    final class Stub {
        private Stub() {
        }

        public static OpenDeviceIdentifierInterface asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }

        public static class Proxy implements OpenDeviceIdentifierInterface {
            public final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
