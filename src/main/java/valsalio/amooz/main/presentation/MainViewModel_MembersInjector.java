/*
 * Injects the one base-class dependency of a MainViewModel. The constructor or either create
 * overload stores a NetworkConnectivityObserver provider. injectMembers then takes one value from
 * it and hands it to BaseViewModel_MembersInjector.injectNetworkConnectivityObserver, which sets
 * it on the instance.
 */
package valsalio.amooz.main.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public MainViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MainViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * javax.inject variant; the provider is wrapped with Providers.asDaggerProvider, so later get()
   * calls go through a Dagger Provider.
   */
  public static MembersInjector<MainViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MainViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // The provider is queried on every call, so each injected view model gets whatever the
    // provider returns at that time.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
