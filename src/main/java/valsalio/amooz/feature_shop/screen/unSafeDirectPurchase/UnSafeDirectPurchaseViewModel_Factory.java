/*
 * Builds UnSafeDirectPurchaseViewModel instances for dependency injection. get() creates one with
 * the no-argument constructor, then hands it a NetworkConnectivityObserver through
 * BaseViewModel_MembersInjector. The two create overloads differ only in the provider type they
 * accept.
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class UnSafeDirectPurchaseViewModel_Factory implements Factory<UnSafeDirectPurchaseViewModel> {
  /**
   * Queried once per get() call, so each new ViewModel receives whatever this provider returns at
   * that moment.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public UnSafeDirectPurchaseViewModel_Factory(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public UnSafeDirectPurchaseViewModel get() {
    // Construction comes first and injection second, so the observer is not yet set while the
    // constructor runs.
    UnSafeDirectPurchaseViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static UnSafeDirectPurchaseViewModel_Factory create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Adapts the javax.inject provider into Dagger's own Provider type before storing it.
    return new UnSafeDirectPurchaseViewModel_Factory(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static UnSafeDirectPurchaseViewModel_Factory create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new UnSafeDirectPurchaseViewModel_Factory(networkConnectivityObserverProvider);
  }

  /**
   * Returns a bare instance with nothing injected; only get() adds the observer.
   */
  public static UnSafeDirectPurchaseViewModel newInstance() {
    return new UnSafeDirectPurchaseViewModel();
  }
}
