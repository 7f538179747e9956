package app.ads;

import android.os.RemoteException;

import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface z10 {
    void q2(List urls) throws RemoteException;

    void a(String error) throws RemoteException;
}
