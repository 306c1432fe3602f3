/*
 * Client side of the advertising-ID binder interface: each method takes a parcel that already
 * carries the interface token from the base class and sends it as one transaction whose code
 * selects the call. It then reads a single value from the reply and recycles the reply. The base
 * class recycles the request parcel, so these methods own only the reply.
 */
package app.advertising;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdProxyBase implements AdvertisingIdService
{
    AdvertisingIdProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
    @Override
    public final String getId() throws RemoteException {
        // Transaction code 1; the reply holds one string.
        final Parcel reply = this.transactAndRead(1, this.newParcelWithToken());
        final String id = reply.readString();
        reply.recycle();
        return id;
    }
    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        // Transaction code 6; the reply's boolean is read through ParcelUtils before the parcel is
        // recycled.
        final Parcel reply = this.transactAndRead(6, this.newParcelWithToken());
        int result;
        if (ParcelUtils.readBoolean(reply)) {
            result = 1;
        }
        else {
            result = 0;
        }
        reply.recycle();
        return result != 0;
    }
    // The argument is not sent; the request always carries true.
    @Override
    public final boolean setLimitAdTracking(final boolean enabled) throws RemoteException {
        final Parcel data = this.newParcelWithToken();
        ParcelUtils.writeBoolean(data, true);
        final Parcel reply = this.transactAndRead(2, data);
        int result;
        if (ParcelUtils.readBoolean(reply)) {
            result = 1;
        }
        else {
            result = 0;
        }
        reply.recycle();
        return result != 0;
    }
}
