package crash;

import android.util.Log;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' logger under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class CrashLogger {
    public static final CrashLogger DEFAULT_LOGGER = new CrashLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
