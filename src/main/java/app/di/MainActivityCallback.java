/*
 * Callback that receives a MainActivity instance to act on.
 */
package app.di;

public interface MainActivityCallback {
    public void run(com.meta.downloader.MainActivity activity);
}
