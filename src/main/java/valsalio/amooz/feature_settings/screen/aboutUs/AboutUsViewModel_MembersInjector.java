/*
 * Sets the network connectivity observer on an AboutUsViewModel that has already been constructed,
 * by delegating to BaseViewModel's members injector. The observer is resolved from the stored
 * provider on each injectMembers call.
 */
package valsalio.amooz.feature_settings.screen.aboutUs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AboutUsViewModel_MembersInjector implements MembersInjector<AboutUsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AboutUsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<AboutUsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AboutUsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<AboutUsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The javax.inject overload wraps its provider with Providers.asDaggerProvider. Otherwise both
    // create methods build the same injector.
    return new AboutUsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(AboutUsViewModel instance) {
    // Each call fetches the observer again, so the value set depends on how that provider is
    // bound.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
