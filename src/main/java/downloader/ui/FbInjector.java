/*
 * FbFragmentBase.inject casts its component to this and passes itself once.
 */
package downloader.ui;

import com.meta.downloader.fragments.FbFragment;

public interface FbInjector {
    void inject(FbFragment fragment);
}
