/*
 * Sets the network connectivity observer on an already constructed CalendarChainViewModel by
 * delegating to BaseViewModel_MembersInjector. This matches the step the factory's get runs after
 * construction. No other member is injected.
 */
package valsalio.amooz.feature_student.screen.calendarChain;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class CalendarChainViewModel_MembersInjector implements MembersInjector<CalendarChainViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CalendarChainViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<CalendarChainViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CalendarChainViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, whereas the overload above
   * stores a Dagger provider as given.
   */
  public static MembersInjector<CalendarChainViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CalendarChainViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(CalendarChainViewModel instance) {
    // Calls the provider's get on every injectMembers call, so injecting twice fetches the
    // observer twice.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
