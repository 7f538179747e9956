/*
 * Shared plumbing for binder proxies: it holds the remote IBinder, prefixes each request with an
 * interface token, and runs a transaction that returns the reply parcel.
 */
package ads.identifier.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return data;
    }

    /**
     * The request parcel is recycled on every path. On success the caller owns the reply and must
     * recycle it; on failure the reply is recycled here before the exception is rethrown.
     */
    public final Parcel transactAndRead(int command, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(command, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so callers never read
            // values from a failed call.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
