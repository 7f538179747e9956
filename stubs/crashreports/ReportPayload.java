package crashreports;

import java.io.File;

/**
 * Declaration for the merged library pieces (GUIDE case D): a Crashlytics report under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface ReportPayload {
    String getSessionId();

    File getReportFile();
}
