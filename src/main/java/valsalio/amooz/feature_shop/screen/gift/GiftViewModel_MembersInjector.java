/*
 * Sets the network connectivity observer on an already built GiftViewModel. It delegates to
 * BaseViewModel_MembersInjector, so the base class field is filled the same way as in
 * GiftViewModel_Factory.get.
 */
package valsalio.amooz.feature_shop.screen.gift;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class GiftViewModel_MembersInjector implements MembersInjector<GiftViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public GiftViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<GiftViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GiftViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps a javax.inject provider into Dagger's Provider type; otherwise it is identical to the
   * overload above.
   */
  public static MembersInjector<GiftViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GiftViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(GiftViewModel instance) {
    // Each call asks the provider again, so every injection receives whatever value the provider
    // returns at that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
