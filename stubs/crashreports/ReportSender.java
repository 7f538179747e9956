package crashreports;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' DataTransport report sender under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface ReportSender {
}
