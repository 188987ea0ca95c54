/*
 * Assigns the network connectivity observer to an already built LessonPlayerLineSpacingViewModel.
 * It does so by calling BaseViewModel_MembersInjector with the value the stored provider returns.
 * The two create overloads accept either provider type, and the javax.inject one wraps its
 * argument with Providers.asDaggerProvider. This is the same observer step the factory's get()
 * performs after construction.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LessonPlayerLineSpacingViewModel_MembersInjector implements MembersInjector<LessonPlayerLineSpacingViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LessonPlayerLineSpacingViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LessonPlayerLineSpacingViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LessonPlayerLineSpacingViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<LessonPlayerLineSpacingViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LessonPlayerLineSpacingViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LessonPlayerLineSpacingViewModel instance) {
    // The provider is read on every call, so repeated injection assigns whatever the provider
    // currently returns.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
