/*
 * Assembles the app's Hilt component tree by hand. AppComponent is the singleton root, created
 * around an ApplicationContextModule. retainedComponentBuilder yields an ActivityRetainedCImpl,
 * whose activityComponentBuilder yields an ActivityCImpl, whose fragmentComponentBuilder yields a
 * FragmentCImpl. ActivityCImpl.getHiltInternalFactoryFactory hands out a ViewModelCBuilder that
 * builds a ViewModelCImpl. Each child holds references to its ancestors, so every component under
 * one root shares its context module. The inject, handle, run and on methods in this file have
 * empty bodies, so calling them sets nothing on their argument.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.meta.downloader.App;
import com.meta.downloader.MainActivity;
import com.meta.downloader.activities.DownloadedActivity;
import com.meta.downloader.activities.FbActivity;
import com.meta.downloader.activities.GalleryActivity;
import com.meta.downloader.activities.IGActivity;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.activities.SettingsActivity;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.activities.ViewPagerActivity;
import com.meta.downloader.activities.WebActivity;
import com.meta.downloader.activities.WhatsappActivity;
import com.meta.downloader.fragments.DownloaderFragment;
import com.meta.downloader.fragments.FbFragment;
import com.meta.downloader.fragments.InstaFragment;
import com.meta.downloader.fragments.WhatsappFragment;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;
import com.meta.downloader.viewmodels.DownloaderViewModel;
import com.meta.downloader.viewmodels.GenericViewModel;
import com.meta.downloader.viewmodels.InstaViewModel;
import com.meta.downloader.viewmodels.PostViewModel;

import java.util.Map;
import java.util.Objects;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class AppComponent extends SingletonC {
  /**
   * Self reference handed to every child builder so they all point back at this root.
   */
  public final AppComponent appComponent = this;

  /**
   * Holds the application context that ActivityCImpl.getHiltInternalFactoryFactory resolves to an
   * Application.
   */
  public final ApplicationContextModule contextModule;

  public AppComponent(ApplicationContextModule contextModuleParam) {
    this.contextModule = contextModuleParam;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on every call, and each build creates a new retained component;
    // nothing here caches one, so sharing depends on the caller keeping the instance.
    return new ActivityRetainedBuilder(appComponent);
  }

  @Override
  public void inject(App mainApplication) {
  }

  /**
   * Retained-scope component that owns the lifecycle provider and is the parent of every activity
   * component built from it.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedC {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponent appComponent;

    public Provider lifecycleProvider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      // SwitchingProviders ignores the id 0 and both component arguments; its get always makes a
      // new lifecycle.
      Provider switchingProvider = new SwitchingProviders<>(appComponent, this, 0);
      // Caches the lifecycle so that it is created only once.
      lifecycleProvider = DoubleCheck.provider(switchingProvider);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Because the provider is wrapped in DoubleCheck, repeated calls on one retained component
      // return the same lifecycle object.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here carries this retained component, which it later passes
      // on to ViewModelCBuilder and FragmentCBuilder.
      return new ActivityCBuilder(appComponent, activityRetainedCImpl);
    }

    /**
     * Used bare, this provider would return a new lifecycle on every get; only the DoubleCheck
     * wrapper makes the retained lifecycle a single instance.
     */
    public static final class SwitchingProviders<T> implements Provider<T> {
      public SwitchingProviders(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * View-model-scope component built by ViewModelCBuilder; the SavedStateHandle it receives is not
   * stored.
   */
  public static final class ViewModelCImpl extends ViewModelC {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Provider<DownloaderViewModel> downloaderViewModelProvider;

    public Provider<GenericViewModel> genericViewModelProvider;

    public Provider<InstaViewModel> instaViewModelProvider;

    public Provider<PostViewModel> postViewModelProvider;

    public ViewModelCImpl(AppComponent appComponent,
                          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParameter) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The ids must equal the case labels in ViewModelProvider.get. For example, the provider
      // built with id 1 reaches case 1 and returns a new GenericViewModel.
      this.downloaderViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, this, 0);
      this.genericViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, this, 1);
      this.instaViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, this, 2);
      this.postViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, this, 3);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The providers are only placed in the map, not called, so no view model is created until a
      // map value's get is invoked.
      Provider<DownloaderViewModel> downloader = downloaderViewModelProvider;
      Provider<GenericViewModel> generic = genericViewModelProvider;
      Provider<InstaViewModel> insta = instaViewModelProvider;
      Provider<PostViewModel> post = postViewModelProvider;
      // Rejects a null provider before the map is built. The key names the view model whose
      // provider is missing.
      // Four entries, each a key followed by its value. The keys must match the set built in
      // ActivityCImpl.getHiltInternalFactoryFactory.
      return (Map) ImmutableMap.of(
          "com.meta.downloader.viewmodels.DownloaderViewModel", downloader,
              "com.meta.downloader.viewmodels.GenericViewModel", generic,
              "com.meta.downloader.viewmodels.InstaViewModel", insta,
              "com.meta.downloader.viewmodels.PostViewModel", post);
    }

    /**
     * Keeps only the id; every get builds a fresh view model, so this provider caches nothing.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {
      public final int id;

      public ViewModelProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
                               ViewModelCImpl viewModelCImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.meta.downloader.viewmodels.DownloaderViewModel
          return (T) new DownloaderViewModel();

          case 1: // com.meta.downloader.viewmodels.GenericViewModel
          return (T) new GenericViewModel();

          case 2: // com.meta.downloader.viewmodels.InstaViewModel
          return (T) new InstaViewModel();

          case 3: // com.meta.downloader.viewmodels.PostViewModel
          return (T) new PostViewModel();

          // Any id outside 0 to 3, such as 4, ends here with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scope component; the Activity passed to its constructor is not stored.
   */
  public static final class ActivityCImpl extends ActivityC {
    public final ActivityCImpl activityCImpl = this;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(AppComponent appComponent,
                         ActivityRetainedCImpl activityRetainedCImpl,
                         Activity activityParameter) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Resolved from the root's context module on every call rather than held in a field.
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // The key set, the builder and the factory are all created anew on each call, so two calls
      // return distinct factory objects.
      ImmutableSet<String> viewModelKeys = ImmutableSet.of("com.meta.downloader.viewmodels.DownloaderViewModel",
          "com.meta.downloader.viewmodels.GenericViewModel", "com.meta.downloader.viewmodels.InstaViewModel",
          "com.meta.downloader.viewmodels.PostViewModel");
      // The builder carries this activity's retained component, so view model components built
      // through it hang off the same retained scope as the activity.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedCImpl);
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelCBuilder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments receive this activity component so they can delegate getHiltInternalFactoryFactory to it.
      return new FragmentCBuilder(appComponent, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This and the other activity-specific methods below implement the ActivityC interfaces with
     * empty bodies.
     */
    @Override
    public void onFbActivity(FbActivity fbActivity) {
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
    }

    /**
     * ContextListener calls this once per activity when its context becomes available; the empty
     * body means that call changes nothing.
     */
    @Override
    public void run(MainActivity mainActivity) {
    }

    @Override
    public void onWebActivity(WebActivity webActivity) {
    }

    @Override
    public void inject(GalleryActivity galleryActivity) {
    }

    @Override
    public void onInstagramActivity(IGActivity igActivity) {
    }

    @Override
    public void inject(PostActivity postActivity) {
    }

    @Override
    public void onWhatsappActivity(WhatsappActivity whatsappActivity) {
    }

    @Override
    public void inject(ImageActivity imageActivity) {
    }

    @Override
    public void inject(ViewPagerActivity viewPagerActivity) {
    }

    @Override
    public void inject(VideoActivity videoActivity) {
    }

    @Override
    public void handle(DownloadedActivity downloadedActivity) {
    }

    @Override
    public void inject(UserProfileActivity userProfileActivity) {
    }
  }

  /**
   * Fragment-scope component; of its constructor arguments it keeps only the parent activity
   * component, and the Fragment is dropped.
   */
  public static final class FragmentCImpl extends FragmentC {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponent appComponent,
                         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParameter) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory through the activity component, so a fragment and its
      // activity get distinct factory objects built from the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * This and the other fragment methods below have empty bodies.
     */
    @Override
    public void handle(InstaFragment instaFragment) {
    }

    @Override
    public void inject(FbFragment fbFragment) {
    }

    @Override
    public void inject(SettingsActivity.SettingsFragment settingsFragment) {
    }

    @Override
    public void handle(WhatsappFragment whatsappFragment) {
    }

    @Override
    public void inject(DownloaderFragment downloaderFragment) {
    }
  }

  /**
   * Collects a SavedStateHandle and builds a ViewModelCImpl tied to one retained component.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponent appComponent,
                             ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once with NullPointerException. build does not check that this setter
      // was called, so an unset handle reaches ViewModelCImpl as null, which does not store it
      // either way.
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      return new ViewModelCImpl(appComponent, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Same pattern for fragments: the setter rejects null, but build passes whatever is set, null
   * included.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponent appComponent,
                            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public FragmentCImpl build() {
      return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Same pattern for activities: a null activity fails in the setter, while an unset one reaches
   * ActivityCImpl as null.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponent appComponent,
                            ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public ActivityCImpl build() {
      return new ActivityCImpl(appComponent, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds only the root; each build makes a separate ActivityRetainedCImpl with its own cached
   * lifecycle.
   */
  public static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }
}
