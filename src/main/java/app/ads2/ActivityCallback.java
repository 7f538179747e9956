package app.ads2;

/**
 * Single-method callback that takes the main screen, so it can be passed as a lambda.
 */
public interface ActivityCallback {
    public void run(com.meta.downloader.MainActivity activity);
}
