/*
 * Sets the network connectivity observer on an already constructed BadgesViewModel by delegating
 * to BaseViewModel_MembersInjector. This is the same step the factory's get performs after
 * construction. No other member is touched.
 */
package valsalio.amooz.feature_student.screen.badges;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class BadgesViewModel_MembersInjector implements MembersInjector<BadgesViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public BadgesViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<BadgesViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new BadgesViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, whereas the other overload
   * stores a Dagger provider as given.
   */
  public static MembersInjector<BadgesViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new BadgesViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(BadgesViewModel instance) {
    // Calls the provider's get once per injectMembers call, so repeated injection fetches the
    // observer again.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
