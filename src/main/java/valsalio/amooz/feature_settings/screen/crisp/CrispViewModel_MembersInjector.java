/*
 * Sets the network connectivity observer on an already built CrispViewModel by calling
 * BaseViewModel_MembersInjector, the same step CrispViewModel_Factory.get() performs right after
 * construction. Both create overloads build the injector around one provider, converting a
 * javax.inject provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_settings.screen.crisp;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class CrispViewModel_MembersInjector implements MembersInjector<CrispViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CrispViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<CrispViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CrispViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<CrispViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CrispViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(CrispViewModel instance) {
    // Looks the observer up from the provider on each call and does not check whether the object
    // already has one.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
