package com.google.android.gms.ads.nonagon.signalgeneration;

import android.net.Uri;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob signal-generation internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class zzv {
    public boolean I;
    public String R;
    public UriSink H;

    public static boolean a3(Uri uri) {
        return false;
    }

    public static Uri Z2(Uri uri, String key, String value) {
        return uri;
    }

    public interface UriSink {
        void b(String uri);
    }
}
