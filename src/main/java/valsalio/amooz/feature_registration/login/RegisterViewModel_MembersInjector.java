/*
 * Performs member injection on an existing RegisterViewModel: the injector keeps a
 * NetworkConnectivityObserver provider and, in injectMembers, takes one observer from it and sets
 * it through BaseViewModel_MembersInjector, the same step RegisterViewModel_Factory.get() runs
 * after construction. The two create overloads differ only in whether the provider must first be
 * wrapped from javax.inject.
 */
package valsalio.amooz.feature_registration.login;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public RegisterViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<RegisterViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RegisterViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<RegisterViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RegisterViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(RegisterViewModel instance) {
    // The provider is queried on each call, so the observer comes from the binding at injection
    // time rather than from when the injector was created.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
