package crashreports;

import java.util.concurrent.ExecutorService;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' shared executor under an invented name. Only the members they use;
 * not rebuilt here.
 */
public final class ReportUtils {
    public static ExecutorService EXECUTOR;
}
