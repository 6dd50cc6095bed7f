/*
 * Calls a remote device id service over Binder. Stub.asInterface wraps the service's IBinder in a
 * Proxy, and Proxy.getId sends transaction 1 and reads the id string back from the reply.
 */
package aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the Samsung device id service: transaction 1 returns the id string.
 */
public interface DeviceIdInterface extends IInterface {
    String getId() throws RemoteException;

    final class Stub {
        public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        private Stub() {
        }

        /**
         * A null binder gives null; any other binder is wrapped without checking which interface
         * it serves.
         */
        public static DeviceIdInterface asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }

        public static class Proxy implements DeviceIdInterface {
            public final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token lets the service check which interface is being called;
                    // readException rethrows an error the service wrote, before any string is
                    // read.
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
