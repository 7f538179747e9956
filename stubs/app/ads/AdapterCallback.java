package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's mediation adapter callback under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface AdapterCallback {
    void notifyMessage(int code, String message);

    void notifyEvent(AdEvent event);

    void notifyReady();
}
