/*
 * Base for client-side Binder proxies that keeps the remote IBinder and its interface descriptor.
 * Subclasses get a Parcel already headed by the descriptor token, write their arguments into it,
 * and send it either as a two-way call that rethrows exceptions written by the remote side or as a
 * one-way call. Both send helpers recycle the Parcels they use, so callers must not touch the data
 * Parcel afterwards.
 */
package remote.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy
    implements IInterface
{

    protected RemoteProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final IBinder asBinder()
    {
        return remote;
    }

    protected final Parcel newParcel()
    {
        Parcel parcel = Parcel.obtain();
        // The receiving stub checks this token before dispatching the call.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final void transactAndRead(int code, Parcel data)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        }
        finally
        {
            data.recycle();
            reply.recycle();
        }
    }

    // Sends the given transaction code as a one-way call; a RemoteException is passed on unchecked.
    protected final void transactOneway(int code, Parcel data)
    {
        try
        {
            try
            {
                // Flag 1 marks the call one-way, so there is no reply Parcel and the call does not
                // wait for the remote side.
                remote.transact(code, data, null, 1);
            }
            finally
            {
                data.recycle();
            }
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Throws the given Throwable unchanged, without declaring it, through an unchecked cast. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), although the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        throw (T) thrown;
    }

    private final String descriptor;
    private final IBinder remote;
}
