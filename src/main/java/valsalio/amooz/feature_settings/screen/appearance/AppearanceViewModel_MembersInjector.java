/*
 * Injects the network connectivity observer into an existing AppearanceViewModel by delegating to
 * BaseViewModel_MembersInjector, the same step the factory performs after construction. The two
 * create overloads differ only in the provider type they accept; the javax.inject one wraps its
 * provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_settings.screen.appearance;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AppearanceViewModel_MembersInjector implements MembersInjector<AppearanceViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AppearanceViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<AppearanceViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AppearanceViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<AppearanceViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AppearanceViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(AppearanceViewModel instance) {
    // The observer is fetched from the provider on each call, so injecting twice sets whatever the
    // provider returns at that time.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
