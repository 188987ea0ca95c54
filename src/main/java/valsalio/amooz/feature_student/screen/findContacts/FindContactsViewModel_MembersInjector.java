/*
 * Injects the NetworkConnectivityObserver into an existing FindContactsViewModel by delegating to
 * the base view model's injector. The javax.inject overload of create wraps its provider as a
 * Dagger provider, and the other overload passes it through unchanged.
 */
package valsalio.amooz.feature_student.screen.findContacts;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class FindContactsViewModel_MembersInjector implements MembersInjector<FindContactsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FindContactsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<FindContactsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FindContactsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<FindContactsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FindContactsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(FindContactsViewModel instance) {
    // A value is fetched from the provider on every call, so whether instances share one observer
    // depends on the provider's scope.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
