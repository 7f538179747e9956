/*
 * Binder interface with one method per remote call; each can throw RemoteException when the
 * transaction fails.
 */
package ads.identifier.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean setOptOutEnabled(boolean optOutEnabled) throws RemoteException;
    String getId() throws RemoteException;
    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
