package extractor;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's BinarySearchSeeker under an invented name (TimestampConverter: time to target). Only the members they use;
 * not rebuilt here.
 */
public abstract class BinarySeeker {
    public interface TimestampConverter {
        long toTargetTime(long timeUs);
    }
}
