package ba;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' report JSON transform under its shrunk name (a_3: an object parser, b: parse a JSON object, a: its encoder). Only the members they use;
 * not rebuilt here.
 */
public final class a_2 {
    public static ka.a_2 a;

    public static Object b(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public interface a_3 {
        Object d(JsonReader reader) throws IOException;
    }
}
