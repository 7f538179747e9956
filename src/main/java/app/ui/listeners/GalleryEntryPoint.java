package app.ui.listeners;

import com.meta.downloader.activities.GalleryActivity;

// Injector for GalleryActivity, implemented by the activity component.
public interface GalleryEntryPoint {
    /**
     * Called at most once per activity, from GalleryInjectListener.
     */
    void inject(GalleryActivity galleryActivity);
}
