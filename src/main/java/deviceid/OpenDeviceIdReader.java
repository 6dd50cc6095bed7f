/*
 * Reads a device identifier and a limit-tracking flag from a bound service and returns them
 * together as a pair. wrapBinder first turns the raw IBinder into the interface. readDeviceIds
 * then casts that interface to the stub proxy and sends two raw binder transactions through its
 * remote binder, one after the other. The constructor ignores its argument.
 */
package deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import app.tracking.ServiceConnector.Converter;

import aidl.OpenDeviceIdentifierInterface;

public class OpenDeviceIdReader implements Converter<OpenDeviceIdentifierInterface, Pair<String, Boolean>> {

    public OpenDeviceIdReader(ProviderHost ctx) {
    }

    @Override
    public OpenDeviceIdentifierInterface wrapBinder(IBinder binder) {
        return OpenDeviceIdentifierInterface.Stub.asInterface(binder);
    }

    @Override
    public Pair<String, Boolean> readDeviceIds(OpenDeviceIdentifierInterface wrapped) throws RemoteException {
        if (wrapped == null) {
            // A null wrapper yields a null pair instead of an exception, so callers must check the
            // result.
            return null;
        }

        // This cast throws ClassCastException if asInterface returned a local implementation
        // instead of a proxy.
        OpenDeviceIdentifierInterface.Stub.Proxy proxy = (OpenDeviceIdentifierInterface.Stub.Proxy) wrapped;

        // Transaction 1 reads the identifier
        String id;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(1, data, reply, 0);
            // readException rethrows any exception the service wrote into the reply, before the
            // payload is read.
            reply.readException();
            id = reply.readString();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }

        // Transaction 2 reads the limit-tracking flag
        boolean isTrackingLimited;
        Parcel flagData = Parcel.obtain();
        Parcel flagReply = Parcel.obtain();
        try {
            flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(2, flagData, flagReply, 0);
            flagReply.readException();
            // Any nonzero int counts as true, so 1 and -1 both give true and only 0 gives false.
            isTrackingLimited = flagReply.readInt() != 0;
        } finally {
            flagReply.recycle();
            flagData.recycle();
        }

        return new Pair<>(id, isTrackingLimited);
    }
}
