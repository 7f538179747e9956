package logmodel;

import java.io.IOException;
import java.io.Reader;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport CCT's LogResponse JSON reader under an invented name. Only the members they use;
 * not rebuilt here.
 */
public final class LogResponseParser {
    public static Object parse(Reader reader) throws IOException {
        return new LogResponse();
    }
}
