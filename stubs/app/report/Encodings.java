package app.report;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for Crashlytics' report charset; only the
 * members they use.
 */
public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
