/*
 * One callback object whose behaviour is chosen by an integer type. As a Cursor function it
 * reports whether rows exist, and as a response function it opens the body's byte stream. As a
 * Bundle creator it rebuilds one of two objects, and as a consumer it either calls a() or prints a
 * throwable. Static fields expose fixed instances for several type values, and methods that ignore
 * the type behave the same for every instance.
 */
package app.storage.events;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import app.social.facebook.f1_2;
import app.social.facebook.p1_2;

import okhttp3.ResponseBody;

import com.google.android.exoplayer2.util.Assertions;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ProcessorFunction implements r_2.b_2, j6.o_2.a_2, l4.i_2.a_2, com.google.android.exoplayer2.util.Consumer, q4.l_2, ba.a_2.a_3, Consumer, Function {
    public static final ProcessorFunction v = new ProcessorFunction(0);
    public static final ProcessorFunction w = new ProcessorFunction(1);
    public static final ProcessorFunction x = new ProcessorFunction(2);
    public static final ProcessorFunction y = new ProcessorFunction(4);
    public static final ProcessorFunction z = new ProcessorFunction(5);
    public static final ProcessorFunction A = new ProcessorFunction(7);
    public static final ProcessorFunction B = new ProcessorFunction(8);
    /**
     * Selects the branch taken in accept, apply and f; any value that matches no case falls to
     * that method's default branch.
     */
    public final int type;

    public ProcessorFunction(int type) {
        this.type = type;
    }

    @Override
    public void b(Object obj) {
        ((f1_2.c_2) obj).e();
    }

    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        // Hands JSON parsing entirely to ba.a_2.b, whatever the type.
        return ba.a_2.b(jsonReader);
    }

    @Override
    public q4.h_2[] e() {
        return new q4.h_2[]{new x4.h_2(0)};
    }

    @Override
    public void accept(Object obj) {
        // Only type 3 calls a() on its argument. Every other type casts the argument to Throwable
        // and prints its stack trace, so a non-Throwable argument there throws ClassCastException.
        switch (this.type) {
            case 3:
                ((p4.g_2.a_2) obj).a();
                return;
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Cursor cursor = (Cursor) obj;
                x3.b_2 encoding = r_2.z;
                // Returns a Boolean that is true when the query produced at least one row; the
                // cursor position is left unchanged.
                return cursor.getCount() > 0;
            default:
                // Every type other than 0 expects an OkHttp ResponseBody and returns its byte
                // stream without reading it.
                return ((ResponseBody) obj).byteStream();
        }
    }

    @Override
    public l4.i_2 f(Bundle bundle) {
        switch (this.type) {
            case 2: {
                // The first key must hold 2; a missing key reads as -1 and fails this check.
                Assertions.checkArgument(bundle.getInt(p1_2.b(0), -1) == 2);
                int stars = bundle.getInt(p1_2.b(1), 5);
                float rating = bundle.getFloat(p1_2.b(2), -1.0F);
                // A rating of -1, which is also the default when the key is absent, selects the
                // constructor that takes only the star count; with no keys besides the first, this
                // gives new p1_2(5).
                return rating == -1.0F ? new p1_2(stars) : new p1_2(stars, rating);
            }
            default: {
                int groupIndex = bundle.getInt(g6.e_2.f_2.b(0), -1);
                int[] tracks = bundle.getIntArray(g6.e_2.f_2.b(1));
                int trackType = bundle.getInt(g6.e_2.f_2.b(2), -1);
                // A missing group index or track type defaults to -1 and is rejected here; a
                // missing tracks array is rejected on the next line.
                Assertions.checkArgument(groupIndex >= 0 && trackType >= 0);
                Objects.requireNonNull(tracks);
                return new g6.e_2.f_2(groupIndex, tracks, trackType);
            }
        }
    }
}
