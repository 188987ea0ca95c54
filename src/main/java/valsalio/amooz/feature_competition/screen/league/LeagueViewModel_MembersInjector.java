/*
 * Injects LeagueViewModel's only post-construction member, its NetworkConnectivityObserver. It
 * uses the same BaseViewModel_MembersInjector call as LeagueViewModel_Factory.get(). The provider
 * is resolved on each injectMembers call.
 */
package valsalio.amooz.feature_competition.screen.league;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LeagueViewModel_MembersInjector implements MembersInjector<LeagueViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LeagueViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Keeps a dagger.internal.Provider as given.
   */
  public static MembersInjector<LeagueViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeagueViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider before storing it.
   */
  public static MembersInjector<LeagueViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeagueViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LeagueViewModel instance) {
    // Each call asks the provider again, so repeated injection replaces any observer set earlier.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
