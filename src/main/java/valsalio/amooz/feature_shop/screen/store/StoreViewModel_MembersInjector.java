/*
 * Sets the network connectivity observer on an already built StoreViewModel, the same step
 * StoreViewModel_Factory.get() performs after construction. It holds a single provider and asks it
 * for a value on each injectMembers call. It then hands that value to
 * BaseViewModel_MembersInjector, because the observer field belongs to the base view model.
 */
package valsalio.amooz.feature_shop.screen.store;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class StoreViewModel_MembersInjector implements MembersInjector<StoreViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public StoreViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<StoreViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new StoreViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<StoreViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new StoreViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(StoreViewModel instance) {
    // The provider is asked for a value on every call, so each instance receives whatever the
    // provider yields at that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
