/*
 * Supplies the VideoController for the dependency graph by taking an Application, a
 * MediaUriDetector, an ExoCacheManager and an EventTracker from their providers and handing them
 * to SharedModule's provideVideoController. The constructor only stores the four providers, and
 * nothing is resolved until get() runs. Each get() call asks every provider again. The static
 * provideVideoController entry point lets a caller that already holds the four objects skip the
 * providers.
 */
package valsalio.amooz.feature_shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.feature_shared.exo_cache_manager.api.ExoCacheManager;
import valsalio.amooz.feature_shared_domain.MediaUriDetector;
import valsalio.amooz.feature_shared_domain.VideoController;

public final class SharedModule_ProvideVideoControllerFactory implements Factory<VideoController> {
  private final Provider<Application> appProvider;

  private final Provider<MediaUriDetector> mediaUriDetectorProvider;

  private final Provider<ExoCacheManager> exoCacheManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SharedModule_ProvideVideoControllerFactory(Provider<Application> appProvider,
      Provider<MediaUriDetector> mediaUriDetectorProvider,
      Provider<ExoCacheManager> exoCacheManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.appProvider = appProvider;
    this.mediaUriDetectorProvider = mediaUriDetectorProvider;
    this.exoCacheManagerProvider = exoCacheManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public VideoController get() {
    // Dependencies are fetched in the same order as the module method's parameters. Whether the
    // result is shared or fresh is decided by SharedModule and any scoping around this factory,
    // not by this class.
    return provideVideoController(appProvider.get(), mediaUriDetectorProvider.get(), exoCacheManagerProvider.get(), eventTrackerProvider.get());
  }

  public static SharedModule_ProvideVideoControllerFactory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<MediaUriDetector> mediaUriDetectorProvider,
      javax.inject.Provider<ExoCacheManager> exoCacheManagerProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider) {
    // Overload for plain javax.inject providers: each one is wrapped with
    // Providers.asDaggerProvider, so the stored fields keep a single provider type.
    return new SharedModule_ProvideVideoControllerFactory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(mediaUriDetectorProvider), Providers.asDaggerProvider(exoCacheManagerProvider), Providers.asDaggerProvider(eventTrackerProvider));
  }

  public static SharedModule_ProvideVideoControllerFactory create(Provider<Application> appProvider,
      Provider<MediaUriDetector> mediaUriDetectorProvider,
      Provider<ExoCacheManager> exoCacheManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SharedModule_ProvideVideoControllerFactory(appProvider, mediaUriDetectorProvider, exoCacheManagerProvider, eventTrackerProvider);
  }

  public static VideoController provideVideoController(Application app,
      MediaUriDetector mediaUriDetector, ExoCacheManager exoCacheManager, EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null VideoController.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideVideoController(app, mediaUriDetector, exoCacheManager, eventTracker));
  }
}
