/*
 * Logs the reason and cause, then returns a new RemoteException that carries neither; callers must
 * throw it themselves.
 */
package app.ads;

import android.os.RemoteException;

/**
 * Helper for remote exceptions.
 */
public final class RemoteExceptions {

    public static RemoteException newRemoteException(String reason, Throwable thrown) {
        RemoteException remoteException = new RemoteException();
        AdLog.logException(reason, thrown);
        return remoteException;
    }

}
