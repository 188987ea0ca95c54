/*
 * Injects the NetworkConnectivityObserver into an already constructed MediacastScreenViewModel. It
 * delegates the assignment to BaseViewModel_MembersInjector, the same member-injection step that
 * MediacastScreenViewModel_Factory.get() performs inline after construction.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class MediacastScreenViewModel_MembersInjector implements MembersInjector<MediacastScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public MediacastScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<MediacastScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MediacastScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<MediacastScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider so the stored field keeps
    // the dagger.internal.Provider type.
    return new MediacastScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(MediacastScreenViewModel instance) {
    // Queries the provider once per injectMembers call, so injecting the same instance twice asks
    // the provider for an observer again.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
