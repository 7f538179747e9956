/*
 * Client side of a binder interface for an advertising identifier service. Each method builds a
 * request parcel through BinderProxy and sends it with a fixed transaction code: 1 for the id, 2
 * for the opt-out flag and 6 for the limit-tracking flag. It then reads one value from the reply
 * and recycles the reply.
 */
package ads.identifier.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final boolean setOptOutEnabled(boolean optOutEnabled) throws RemoteException {
        Parcel data = this.obtainInterfaceParcel();
        // Booleans travel as ints, 1 for true and 0 for false; the reply is decoded the same way,
        // so any nonzero value counts as true.
        data.writeInt(optOutEnabled ? 1 : 0);
        Parcel reply = this.transactAndRead(2, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = this.transactAndRead(1, this.obtainInterfaceParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel reply = this.transactAndRead(6, this.obtainInterfaceParcel());
        boolean isEnabled = reply.readInt() != 0;
        reply.recycle();
        return isEnabled;
    }
}
