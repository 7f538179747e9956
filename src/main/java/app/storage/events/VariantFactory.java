/*
 * Callbacks selected by a type value, shared between a storage layer and media objects. apply
 * either joins blob chunks from a Cursor into one byte array, or runs each item of an Instagram
 * post through three peek actions built from downloaded-file names, the post's user and its
 * caption. d parses a JSON object with filename and contents fields into an aa.f_2. f has separate
 * branches for types 1 and 2, and every other type builds a g6.k_2.b_2 from a nested bundle and an
 * optional int array. a, d and e ignore the type.
 */
package app.storage.events;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.download.FileHelper;

import com.meta.downloader.dto.User;
import com.meta.downloader.dto.instapost.InstaPostItem;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.social.facebook.g0_2;
import app.social.facebook.s1_2;

import l9.q0_2;

import m5.o0_2;

import io.reactivex.rxjava3.functions.Function;

public final class VariantFactory implements r_2.b_2, l4.i_2.a_2, p4.h_2.b_2, q4.l_2, ba.a_2.a_3, Function {
    public static final VariantFactory v = new VariantFactory(0);
    public static final VariantFactory w = new VariantFactory(1);
    public static final VariantFactory x = new VariantFactory(3);
    public static final VariantFactory y = new VariantFactory(4);
    public static final VariantFactory z = new VariantFactory(5);
    public static final VariantFactory A = new VariantFactory(6);
    public static final VariantFactory B = new VariantFactory(7);
    /**
     * Chooses the branch in f and apply; a, d and e behave identically for every value.
     */
    public final int type;

    public VariantFactory(int type) {
        this.type = type;
    }

    @Override
    public void a() {
        // Calls the static p4.h_2.b_2.c() whatever the type.
        p4.h_2.b_2.c();
    }

    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        ka.a_2 encoder = ba.a_2.a;
        jsonReader.beginObject();
        String fileName = null;
        byte[] contents = null;
        // The outer loop body runs at most once: the inner loop reads every field, and the code
        // after it always returns or throws.
        while (true)
        {
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                Objects.requireNonNull(nextName);
                // Only "filename" and "contents" are read, and the values of other fields are
                // skipped so unknown keys do not stop parsing. A repeated key overwrites the
                // earlier value.
                if (!nextName.equals("filename")) {
                    if (!nextName.equals("contents")) {
                        jsonReader.skipValue();
                    } else {
                        // Flag 2 is Base64.NO_WRAP; malformed input makes decode throw
                        // IllegalArgumentException.
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        Objects.requireNonNull(contents, "Null contents");
                    }
                } else {
                    fileName = jsonReader.nextString();
                    Objects.requireNonNull(fileName, "Null filename");
                }
            }
            // Closes the object after the inner loop has consumed all its fields, before the
            // required fields are checked.
            jsonReader.endObject();
            // Collects the names of absent fields; if both are missing the message reads "Missing
            // required properties: filename contents".
            String missing = "";
            if (fileName == null) {
                missing = " filename";
            }
            if (contents == null) {
                missing = missing + " contents";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The third constructor argument is always null here.
            return new aa.f_2(fileName, contents, null);
        }
    }

    @Override
    public q4.h_2[] e() {
        // Returns a new one-element array on each call.
        return new q4.h_2[]{new y4.c_2()};
    }

    @Override
    public l4.i_2 f(Bundle bundle) {
        // Shared counter, starting at 0: type 1 uses it as the byte-array key index and type 2 as
        // the identity-fill position.
        int index = 0;
        switch (this.type) {
            case 1: {
                g0_2 format = g0_2.a0;
                g0_2.b_2 builder = new g0_2.b_2();
                // Sets the class loader that the parcelable reads below, such as Metadata and the
                // nested bundle, unparcel with.
                if (bundle != null) {
                    ClassLoader classLoader = j6.b_2.class.getClassLoader();
                    int sdkInt = Util.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(g0_2.f(0));
                g0_2 defaults = g0_2.a0;
                // String and Metadata fields go through g0_2.d together with the matching value of
                // the default instance g0_2.a0. Numeric fields pass that default value as the
                // getter's fallback, so an absent key keeps the default.
                builder.a = g0_2.d(string, defaults.u);
                builder.b = g0_2.d(bundle.getString(g0_2.f(1)), defaults.v);
                builder.c = g0_2.d(bundle.getString(g0_2.f(2)), defaults.w);
                builder.d = bundle.getInt(g0_2.f(3), defaults.x);
                builder.e = bundle.getInt(g0_2.f(4), defaults.y);
                builder.f = bundle.getInt(g0_2.f(5), defaults.z);
                builder.g = bundle.getInt(g0_2.f(6), defaults.A);
                builder.h = g0_2.d(bundle.getString(g0_2.f(7)), defaults.C);
                builder.i = g0_2.d((Metadata) bundle.getParcelable(g0_2.f(8)), defaults.D);
                builder.j = g0_2.d(bundle.getString(g0_2.f(9)), defaults.E);
                builder.k = g0_2.d(bundle.getString(g0_2.f(10)), defaults.F);
                builder.l = bundle.getInt(g0_2.f(11), defaults.G);
                ArrayList<byte[]> byteArrays = new ArrayList<>();
                // Byte arrays are stored under consecutive keys until the first missing one.
                while (true) {
                    // Keys come from g0_2.g(index) rather than g0_2.f. Arrays at indices 0 and 1
                    // with none at 2 give a two-element list, and a gap hides every later array.
                    byte[] byteArray = bundle.getByteArray(g0_2.g(index));
                    if (byteArray == null) {
                        builder.m = byteArrays;
                        // Once the run of byte arrays ends, the remaining fields are read and the
                        // builder is finished, so this loop exits only through this return or an
                        // exception.
                        builder.n = (p4.d_2) bundle.getParcelable(g0_2.f(13));
                        String key = g0_2.f(14);
                        g0_2 fallback = g0_2.a0;
                        builder.o = bundle.getLong(key, fallback.J);
                        builder.p = bundle.getInt(g0_2.f(15), fallback.K);
                        builder.q = bundle.getInt(g0_2.f(16), fallback.L);
                        builder.r = bundle.getFloat(g0_2.f(17), fallback.M);
                        builder.s = bundle.getInt(g0_2.f(18), fallback.N);
                        builder.t = bundle.getFloat(g0_2.f(19), fallback.O);
                        builder.u = bundle.getByteArray(g0_2.f(20));
                        builder.v = bundle.getInt(g0_2.f(21), fallback.Q);
                        builder.w = j6.b_2.c(k6.b_2.z, bundle.getBundle(g0_2.f(22)));
                        builder.x = bundle.getInt(g0_2.f(23), fallback.S);
                        builder.y = bundle.getInt(g0_2.f(24), fallback.T);
                        builder.z = bundle.getInt(g0_2.f(25), fallback.U);
                        builder.A = bundle.getInt(g0_2.f(26), fallback.V);
                        builder.B = bundle.getInt(g0_2.f(27), fallback.W);
                        builder.C = bundle.getInt(g0_2.f(28), fallback.X);
                        builder.D = bundle.getInt(g0_2.f(29), fallback.Y);
                        return builder.a();
                    }
                    byteArrays.add(byteArray);
                    index++;
                }
            }
            case 2: {
                // Both lists are rebuilt from parcelable array lists stored under keys 0 and 1 of
                // s1_2.t.
                l9.v_2 groupList = s1_2.b(s1_2.d_2.O, bundle.getParcelableArrayList(s1_2.t(0)));
                l9.v_2 trackList = s1_2.b(s1_2.b_2.B, bundle.getParcelableArrayList(s1_2.t(1)));
                int[] intArray = bundle.getIntArray(s1_2.t(2));
                // With no stored index array, the indices default to identity order over the
                // groups, using the group count read through the q0_2 cast: three groups give {0,
                // 1, 2}.
                if (intArray == null) {
                    int size = ((q0_2) groupList).x;
                    intArray = new int[size];
                    for (; index < size; index++) {
                        intArray[index] = index;
                    }
                }
                return new s1_2.c_2(groupList, trackList, intArray);
            }
            default: {
                Bundle groupBundle = bundle.getBundle(g6.k_2.b_2.c(0));
                // The group bundle is required; without it this throws NullPointerException before
                // anything is built.
                Objects.requireNonNull(groupBundle);
                o0_2 group = (o0_2) o0_2.x.f(groupBundle);
                int[] intArray = bundle.getIntArray(g6.k_2.b_2.c(1));
                g6.k_2.b_2 override;
                // A null array selects the constructor that takes only the group, and an empty
                // array gives an empty list. Otherwise Ints.asList wraps the array as a fixed-size
                // List<Integer> backed by it.
                if (intArray == null) {
                    override = new g6.k_2.b_2(group);
                } else {
                    List list = intArray.length == 0 ? Collections.emptyList() : Ints.asList(intArray);
                    override = new g6.k_2.b_2(group, list);
                }
                return override;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                Cursor cursor = (Cursor) obj;
                x3.b_2 encoding = r_2.z;
                // Gathers the first-column blob of each row and sums their lengths, so the result
                // is allocated once at the exact size.
                ArrayList<byte[]> chunks = new ArrayList<>();
                int total = 0;
                // Reads from the cursor's current position, so rows before an already-advanced
                // position are skipped.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                // Rows of 3 and 5 bytes give an 8-byte array with the second chunk starting at
                // offset 3; no rows give an empty array.
                byte[] bytes = new byte[total];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = chunks.get(i);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
            default: {
                InstaPostItem instaPostItem = (InstaPostItem) obj;
                ArrayList<InstaPostItem> items = instaPostItem.getItems();
                // The downloaded-file list for "Instagram" is fetched once and shared by the
                // action applied to every item.
                ArrayList<String> listDownloadedFiles = FileHelper.listDownloadedFiles(
                        "Instagram");
                User user = instaPostItem.getUser();
                String captionText = instaPostItem.getCaptionText();
                // A post with no child items is treated as a single item by appending the post
                // itself to the list returned by getItems().
                if (items.size() == 0) {
                    items.add(instaPostItem);
                }
                // The peek actions run on each item as collect pulls it, in the order listed:
                // downloaded files, user, caption. The result is the collection from the supplier,
                // cast to ArrayList.
                return (ArrayList) items.stream()
                        .peek(new com.meta.downloader.dto.DownloadedFilesAction(listDownloadedFiles, 2))
                        .peek(new com.meta.downloader.dto.PostItemAction(user, 2))
                        .peek(new com.meta.downloader.dto.PostItemAction(captionText))
                        .collect(Collectors.toCollection(com.meta.downloader.dto.ArrayListSupplier.SECOND_LIST));
            }
        }
    }
}
