package com.google.android.gms.ads.internal;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's clock holder under its shrunk name (zzj(): the clock, a(): now in ms). Only the members they use;
 * not rebuilt here.
 */
public class zzt {
    public static zzt zzj() {
        return new zzt();
    }

    public long a() {
        return System.currentTimeMillis();
    }
}
