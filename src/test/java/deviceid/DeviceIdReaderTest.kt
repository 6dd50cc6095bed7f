/*
 * Tests the device id readers against an in-process Binder that answers their transactions, with
 * no real service bound. Each reader wraps that binder with wrapBinder and reads through it; the
 * Binder calls enforceInterface, which throws if the request carries a different descriptor, so
 * each test also checks that the reader uses the expected one.
 */
package deviceid

import aidl.DeviceIdInterface
import android.app.Application
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceIdReaderTest {

    /** An id service answering transaction 1 with the id and 2 with the limit flag. */
    private fun idService(descriptor: String, id: String, limited: Int): IBinder = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface(descriptor)
            // The reply starts with the no-exception marker that the reading side checks before
            // taking the result.
            reply!!.writeNoException()
            if (code == 1) reply.writeString(id) else reply.writeInt(limited)
            return true
        }
    }

    @Test
    fun openDeviceIdReaderReadsIdAndLimitFlag() {
        val reader = OpenDeviceIdReader(SamsungDeviceIdProvider())
        val service = idService("com.uodis.opendevice.aidl.OpenDeviceIdentifierService", "oaid-7f3", 1)

        val ids = reader.readDeviceIds(reader.wrapBinder(service))

        assertEquals("oaid-7f3", ids.first)
        // The flag written as 1 is expected back as true.
        assertTrue(ids.second)
    }

    @Test
    fun samsungProviderReadsIdFromService() {
        val converter = SamsungDeviceIdProvider().createConverter()
        val service = idService(DeviceIdInterface.Stub.DESCRIPTOR, "sam-42", 0)

        assertEquals("sam-42", converter.readDeviceIds(converter.wrapBinder(service)))
    }
}
