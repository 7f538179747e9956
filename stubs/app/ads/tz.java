package app.ads;

import android.os.RemoteException;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface tz {
    void a(String error) throws RemoteException;

    void b(Object error) throws RemoteException;

    void L2(kz mapper) throws RemoteException;
}
