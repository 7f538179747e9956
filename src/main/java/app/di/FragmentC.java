/*
 * Abstract fragment-level component that gathers the fragment injection and handler interfaces
 * with the Hilt fragment component and fragment view model entry point; FragmentCImpl implements
 * it.
 */
package app.di;

import com.meta.downloader.activities.FragmentInjector;

import downloader.ui.DownloaderInjector;
import downloader.ui.FbInjector;
import downloader.ui.InstaFragmentHandler;
import downloader.ui.WhatsappFragmentHandler;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentC
        implements FragmentInjector, DownloaderInjector, FbInjector,
        InstaFragmentHandler, WhatsappFragmentHandler, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
}
