/*
 * Injects the NetworkConnectivityObserver into an already-built ShopViewModel by delegating to
 * BaseViewModel_MembersInjector, which sets that member. It repeats the step
 * ShopViewModel_Factory.get() performs after construction, so an instance made through newInstance
 * can be completed here.
 */
package valsalio.amooz.feature_shop.screen.shopScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopViewModel_MembersInjector implements MembersInjector<ShopViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ShopViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  // Returns the injector typed as the MembersInjector interface; each call builds a new one around
  // the given provider.
  public static MembersInjector<ShopViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ShopViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  @Override
  public void injectMembers(ShopViewModel instance) {
    // The provider is asked on every injectMembers call, so each injected instance gets whatever
    // the provider returns at that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
