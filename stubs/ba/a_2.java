package ba;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for Crashlytics' report JSON transform; only the
 * members they use.
 */
public final class a_2 {
    public static ka.a_2 a;

    public static Object b(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }

    public interface a_3 {
        Object d(JsonReader jsonReader) throws IOException;
    }
}
