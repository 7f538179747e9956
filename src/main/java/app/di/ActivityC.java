/*
 * Declares the activity-level injection contract as a single abstract type. It gathers the
 * per-screen injection callbacks from the app's UI packages together with the Hilt
 * ActivityComponent, the default view model factory entry point and the fragment component builder
 * entry point. AppComponent.ActivityCImpl is the concrete class that implements all of them.
 */
package app.di;

import app.ui.ImageActivityComponent;
import app.ui.VideoActivityComponent;
import app.ui.listeners.DownloadedActivityCallback;
import app.ui.listeners.FbActivityCallback;
import app.ui.listeners.GalleryEntryPoint;
import app.ui.listeners.InstagramActivityCallback;
import app.ui.listeners.PostEntryPoint;
import app.ui.listeners.SettingsEntryPoint;
import app.ui.listeners.UserProfileEntryPoint;
import app.ui.listeners.ViewPagerInjector;
import app.ui.listeners.WebActivityCallback;
import app.ui.listeners.WhatsappActivityCallback;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Adding a screen's injection interface here obliges ActivityCImpl to implement its method.
 */
public abstract class ActivityC
    implements MainActivityCallback,
        DownloadedActivityCallback,
        FbActivityCallback,
        GalleryEntryPoint,
        InstagramActivityCallback,
        PostEntryPoint,
        SettingsEntryPoint,
        UserProfileEntryPoint,
        ViewPagerInjector,
        WebActivityCallback,
        WhatsappActivityCallback,
        ImageActivityComponent,
        VideoActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
}
