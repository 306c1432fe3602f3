package remote.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side base. attachInterface lets an in-process caller with the same descriptor get this
 * object back instead of a proxy.
 */
public class RemoteStub extends Binder
    implements IInterface
{

    protected RemoteStub(String descriptor)
    {
        attachInterface(this, descriptor);
    }

    // Subclasses handle their own transaction codes.
    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
    {
        // The base version throws a NullPointerException, so every subclass that receives
        // transactions must override it.
        throw null;
    }

    public final IBinder asBinder()
    {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Codes above the user range go to Binder first; user codes must carry this interface's token.
        if (code > 0xffffff)
        {
            // Binder answers system codes such as the descriptor query; unhandled ones fall
            // through to dispatchTransact.
            if (super.onTransact(code, data, reply, flags))
                return true;
        }
        else
        {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransact(code, data, reply, flags);
    }
}
