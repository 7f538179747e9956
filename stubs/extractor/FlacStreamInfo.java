package extractor;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's FlacStreamMetadata under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface FlacStreamInfo {
    long getSampleNumber(long timeUs);
}
