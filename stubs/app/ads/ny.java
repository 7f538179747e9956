package app.ads;

import android.os.RemoteException;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface ny {
    void zzj() throws RemoteException;

    void Q0(Object error) throws RemoteException;

    void N2(int code, String message) throws RemoteException;

    void C(int code) throws RemoteException;
}
