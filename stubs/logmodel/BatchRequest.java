package logmodel;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport CCT's BatchedLogRequest under an invented name. Only the members they use;
 * not rebuilt here.
 */
public abstract class BatchRequest {
}
