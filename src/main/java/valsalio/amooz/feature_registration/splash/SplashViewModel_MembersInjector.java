/*
 * Injects the base-class NetworkConnectivityObserver into a SplashViewModel that already exists.
 * This is the same step the factory's get() performs right after construction. The create
 * overloads accept Dagger providers as they are, or javax.inject providers wrapped through
 * Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_registration.splash;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public SplashViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SplashViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<SplashViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SplashViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The observer is fetched on every call, so each instance gets the provider's current result.
    // The assignment itself is delegated to BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
