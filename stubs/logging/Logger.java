package logging;

import android.util.Log;

/**
 * Declaration for the merged library pieces (GUIDE case D): the split-install library's tagged logger and DataTransport's Logging. Only the members they use;
 * not rebuilt here.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
