/*
 * Performs only the member injection step for a SessionResultViewModel that already exists,
 * setting the NetworkConnectivityObserver inherited from the base view model. The object must be
 * constructed first.
 */
package valsalio.amooz.feature_shared.screen;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class SessionResultViewModel_MembersInjector implements MembersInjector<SessionResultViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public SessionResultViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<SessionResultViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SessionResultViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<SessionResultViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // This javax.inject overload wraps its provider with Providers.asDaggerProvider. Both
    // overloads return a new injector.
    return new SessionResultViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(SessionResultViewModel instance) {
    // The provider is queried on every injectMembers call, so injecting the same instance twice
    // sets the observer again.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
