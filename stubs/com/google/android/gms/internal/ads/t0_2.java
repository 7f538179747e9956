package com.google.android.gms.internal.ads;

import app.ads.si1;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's bundled futures helpers under a shrunk name (c: immediate, C: catching, G: transform, N: all of). Only the members they use;
 * not rebuilt here.
 */
public class t0_2 {
    public static si1 c(Object value) {
        return null;
    }

    public static si1 C(si1 future, Class<? extends Throwable> type, Object fallback, Executor executor) {
        return future;
    }

    public static si1 G(si1 future, Object function, Executor executor) {
        return future;
    }

    public static t0_2 N(List futures) {
        return new t0_2();
    }

    public si1 d(Object combiner, Executor executor) {
        return null;
    }
}
