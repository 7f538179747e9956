package app.social.facebook;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a Crashlytics JSON field-name reader; only the
 * members they use.
 */
public final class FieldNames {
    public static String nextName(JsonReader jsonReader) throws IOException {
        return jsonReader.nextName();
    }
}
