/*
 * Injection contract for App; BaseApplication calls it through the root component.
 */
package app.di;

import com.meta.downloader.App;

public interface AppInjector {
    void inject(App app);
}
