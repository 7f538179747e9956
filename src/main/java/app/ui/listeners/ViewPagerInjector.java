/*
 * Interface that the generated component is cast to, so that inject can be called with a
 * ViewPagerActivity.
 */
package app.ui.listeners;

import com.meta.downloader.activities.ViewPagerActivity;

public interface ViewPagerInjector {
    void inject(ViewPagerActivity viewPagerActivity);
}
