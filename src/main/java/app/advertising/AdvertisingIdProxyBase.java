/*
 * Shared binder plumbing for the advertising-ID proxy: it stamps each request parcel with the
 * fixed interface token and runs one blocking transaction, handing the reply back to the caller.
 */
package app.advertising;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxyBase implements IInterface
{
    // The descriptor argument is ignored; the token is always the advertising-ID service's.
    protected AdvertisingIdProxyBase(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
    protected final Parcel newParcelWithToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }
    /**
     * Data is recycled in every case. The reply goes back for the caller to recycle, except when a
     * RuntimeException escapes, such as one rethrown by readException from the remote side; then
     * it is recycled here.
     */
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            IBinder remote = this.remote;
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        }
        finally {
            data.recycle();
        }
    }
    private final String descriptor;
    private final IBinder remote;
}
