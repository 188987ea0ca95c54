/*
 * Sets the network connectivity observer on an existing PurchaseViewModel by delegating to
 * BaseViewModel_MembersInjector, the same step PurchaseViewModel_Factory.get() performs after
 * construction. Both create overloads build the same injector; the javax.inject variant first
 * wraps its provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseViewModel_MembersInjector implements MembersInjector<PurchaseViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public PurchaseViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<PurchaseViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PurchaseViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<PurchaseViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PurchaseViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(PurchaseViewModel instance) {
    // The provider is queried on every call, so injecting the same instance twice passes it the
    // observer from a fresh get() each time.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
