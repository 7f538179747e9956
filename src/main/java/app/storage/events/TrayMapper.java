/*
 * Callbacks selected by a type value. apply either reads one long from a Cursor or returns the
 * reels item list of an InstaStatusTray. f either dispatches on a rating type stored in the Bundle
 * or rebuilds a g6.e_2 object. accept, d and e behave the same for every type. Static instances
 * expose three fixed type values.
 */
package app.storage.events;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import com.meta.downloader.dto.InstaStatusTray;

import java.io.IOException;
import java.util.Collections;

import app.social.facebook.b1_2;
import app.social.facebook.i0_2;
import app.social.facebook.i1_2;
import app.social.facebook.k0_2;
import app.social.facebook.p1_2;
import app.social.facebook.r1_2;

import com.google.android.exoplayer2.util.Consumer;

import io.reactivex.rxjava3.functions.Function;

public final class TrayMapper implements r_2.b_2, l4.i_2.a_2, Consumer, q4.l_2, s5.i_2.a_2, ba.a_2.a_3, Function {
    public static final TrayMapper v = new TrayMapper(1);
    public static final TrayMapper w = new TrayMapper(4);
    public static final TrayMapper x = new TrayMapper(7);
    public final int type;

    public TrayMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Cursor cursor = (Cursor) obj;
                x3.b_2 encoding = r_2.z;
                // Advances the cursor by one row and returns its first column as a Long, so an
                // empty or exhausted cursor yields null.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            default:
                // Every type other than 0 expects an InstaStatusTray argument.
                return ((InstaStatusTray) obj).getInstaStatusReelsItems();
        }
    }

    @Override
    public void accept(Object obj) {
        ((p4.g_2.a_2) obj).b();
    }

    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        return ba.a_2.b(jsonReader);
    }

    @Override
    public q4.h_2[] e() {
        return new q4.h_2[]{new x4.e_2(0, null, null, Collections.emptyList())};
    }

    @Override
    public l4.i_2 f(Bundle bundle) {
        switch (this.type) {
            case 1:
                l4.i_2.a_2<i1_2> creator = i1_2.u;
                // Integer.toString(0, 36) is the key "0". A missing entry reads as -1 and ends in
                // the exception below.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                // Each known rating type from 0 to 3 passes the same bundle to its own creator,
                // which reads its remaining keys itself. For example, type 2 goes to p1_2.x.
                if (ratingType == 0) {
                    int ratingTypeValue = k0_2.x;
                    return i0_2.v.f(bundle);
                }
                if (ratingType == 1) {
                    return b1_2.w.f(bundle);
                }
                if (ratingType == 2) {
                    return p1_2.x.f(bundle);
                }
                if (ratingType == 3) {
                    return r1_2.x.f(bundle);
                }
                throw new IllegalArgumentException("Encountered unknown rating type: " + ratingType);
            default:
                g6.e_2.d_2 defaults = g6.e_2.d_2.g0;
                // Every type other than 1 rebuilds through g6.e_2.e_3 with a null second argument
                // and returns the result of its a().
                return new g6.e_2.e_3(bundle, null).a();
        }
    }
}
