package app.entry;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a Crashlytics report JSON entry reader; only the
 * members they use.
 */
public interface EntryReader {
    Object readFileEntry(JsonReader jsonReader) throws IOException;
}
