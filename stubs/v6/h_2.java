package v6;

import android.os.IBinder;

/**
 * Declaration for the merged library pieces (GUIDE case D): play-services' IMessengerCompat proxy under a shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class h_2 {
    public h_2(IBinder binder) {
    }
}
