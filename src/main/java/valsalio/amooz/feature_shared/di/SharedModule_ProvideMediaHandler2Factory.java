package valsalio.amooz.feature_shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.MediaUriDetector;

/**
 * Turns SharedModule's provideMediaHandler2 into a Dagger Factory of MediaController. On each get
 * call it draws an Application, a MediaUriDetector and an AppBuildConfig from three providers and
 * passes them to the module method in that order. The result is checked for null before it is
 * returned. MediaUriDetector is the type SharedModule_ProvideMediaUirDetectorFactory yields, and
 * MediaController is what the pronunciation player factory in this package takes.
 */
public final class SharedModule_ProvideMediaHandler2Factory implements Factory<MediaController> {
  private final Provider<Application> appProvider;

  private final Provider<MediaUriDetector> mediaUriDetectorProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public SharedModule_ProvideMediaHandler2Factory(Provider<Application> appProvider,
      Provider<MediaUriDetector> mediaUriDetectorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.appProvider = appProvider;
    this.mediaUriDetectorProvider = mediaUriDetectorProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public MediaController get() {
    // All three dependencies are resolved fresh on every call; swapping the argument order here
    // would not compile, because the static method's parameter types differ.
    return provideMediaHandler2(appProvider.get(), mediaUriDetectorProvider.get(), buildConfigProvider.get());
  }

  public static SharedModule_ProvideMediaHandler2Factory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<MediaUriDetector> mediaUriDetectorProvider,
      javax.inject.Provider<AppBuildConfig> buildConfigProvider) {
    // Each of the three javax.inject providers is wrapped so the fields share one provider type.
    return new SharedModule_ProvideMediaHandler2Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(mediaUriDetectorProvider), Providers.asDaggerProvider(buildConfigProvider));
  }

  public static SharedModule_ProvideMediaHandler2Factory create(Provider<Application> appProvider,
      Provider<MediaUriDetector> mediaUriDetectorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new SharedModule_ProvideMediaHandler2Factory(appProvider, mediaUriDetectorProvider, buildConfigProvider);
  }

  public static MediaController provideMediaHandler2(Application app,
      MediaUriDetector mediaUriDetector, AppBuildConfig buildConfig) {
    // A null controller from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideMediaHandler2(app, mediaUriDetector, buildConfig));
  }
}
