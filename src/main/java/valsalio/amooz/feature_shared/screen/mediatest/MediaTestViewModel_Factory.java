/*
 * Builds MediaTestViewModel instances for Dagger. The factory holds three providers, and each
 * get() call pulls a value from each one, builds the view model through newInstance with the media
 * and video controllers, and then sets the connectivity observer through
 * BaseViewModel_MembersInjector. Construction has to come first, because the observer is set on
 * the instance that the constructor has already returned.
 */
package valsalio.amooz.feature_shared.screen.mediatest;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.VideoController;

public final class MediaTestViewModel_Factory implements Factory<MediaTestViewModel> {
  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<VideoController> videoControllerProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public MediaTestViewModel_Factory(Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.mediaControllerProvider = mediaControllerProvider;
    this.videoControllerProvider = videoControllerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public MediaTestViewModel get() {
    // Each call asks the providers again, so whether two view models share a controller depends on
    // how those providers are scoped, not on this factory.
    MediaTestViewModel instance = newInstance(mediaControllerProvider.get(), videoControllerProvider.get());
    // The observer is not a constructor argument. It is set after construction, so the constructor
    // cannot rely on it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type before building the factory; the other
   * create overload skips this wrapping.
   */
  public static MediaTestViewModel_Factory create(
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<VideoController> videoControllerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MediaTestViewModel_Factory(Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(videoControllerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static MediaTestViewModel_Factory create(Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MediaTestViewModel_Factory(mediaControllerProvider, videoControllerProvider, networkConnectivityObserverProvider);
  }

  public static MediaTestViewModel newInstance(MediaController mediaController,
      VideoController videoController) {
    return new MediaTestViewModel(mediaController, videoController);
  }
}
