package logmodel;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport CCT's LogResponse under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class LogResponse {
    public long nextRequestMillis;
}
