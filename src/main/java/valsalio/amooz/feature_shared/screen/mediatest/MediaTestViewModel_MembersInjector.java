/*
 * Sets the network connectivity observer on an existing MediaTestViewModel. It delegates to
 * BaseViewModel_MembersInjector, so the base class field is filled the same way as in the
 * factory's get path.
 */
package valsalio.amooz.feature_shared.screen.mediatest;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class MediaTestViewModel_MembersInjector implements MembersInjector<MediaTestViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public MediaTestViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<MediaTestViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MediaTestViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps a javax.inject provider into Dagger's Provider type; otherwise it behaves the same as
   * the overload above.
   */
  public static MembersInjector<MediaTestViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MediaTestViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(MediaTestViewModel instance) {
    // A value is requested from the provider on every call, so each injection takes whatever the
    // provider returns at that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
