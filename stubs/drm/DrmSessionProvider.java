package drm;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's DrmSessionManager under an invented name (Callback: its provisioning callback). Only the members they use;
 * not rebuilt here.
 */
public interface DrmSessionProvider {
    interface Callback {
    }
}
