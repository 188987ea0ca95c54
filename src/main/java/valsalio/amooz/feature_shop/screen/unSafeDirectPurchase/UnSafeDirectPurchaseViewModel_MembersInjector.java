/*
 * Injects a NetworkConnectivityObserver into an UnSafeDirectPurchaseViewModel the caller has
 * already constructed. It performs the same single step that
 * UnSafeDirectPurchaseViewModel_Factory.get runs right after construction.
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class UnSafeDirectPurchaseViewModel_MembersInjector implements MembersInjector<UnSafeDirectPurchaseViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public UnSafeDirectPurchaseViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<UnSafeDirectPurchaseViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new UnSafeDirectPurchaseViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<UnSafeDirectPurchaseViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The javax.inject overload wraps its argument with Providers.asDaggerProvider, so both
    // overloads store the same provider type.
    return new UnSafeDirectPurchaseViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(UnSafeDirectPurchaseViewModel instance) {
    // Fetches a fresh value from the provider on every call and passes it to the base class
    // injector, so calling this twice on one instance injects again.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
