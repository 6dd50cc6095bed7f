/*
 * Supplies an identifier provider that binds to a vendor service by explicit package and class
 * name and reads a single string id. The package name goes to the superclass, buildServiceIntent
 * builds the explicit intent, and createConverter wraps the binder and fetches the id through the
 * proxy.
 */
package deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.tracking.ServiceConnector.Converter;

import aidl.DeviceIdInterface;

public final class SamsungDeviceIdProvider extends AbstractIdProvider<DeviceIdInterface> {

    public SamsungDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public String getName() {
        return "Samsung";
    }

    @Override
    public Intent buildServiceIntent(Context ctx) {
        Intent intent = new Intent();
        // Setting both the package and class name makes the intent explicit, targeting this one
        // service component.
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public Converter<DeviceIdInterface, String> createConverter() {
        // Each call builds a new stateless converter.
        return new Converter<DeviceIdInterface, String>() {
            @Override
            public DeviceIdInterface wrapBinder(IBinder binder) {
                return DeviceIdInterface.Stub.asInterface(binder);
            }

            @Override
            public String readDeviceIds(DeviceIdInterface wrapped) throws RemoteException {
                // The cast assumes asInterface returned a proxy, and a null wrapped value throws
                // NullPointerException here.
                return ((DeviceIdInterface.Stub.Proxy) wrapped).getId();
            }
        };
    }
}
