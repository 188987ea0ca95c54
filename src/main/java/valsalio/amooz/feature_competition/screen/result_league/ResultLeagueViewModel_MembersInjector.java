/*
 * Injects the NetworkConnectivityObserver into an existing ResultLeagueViewModel without
 * constructing it; the observer is the only member it sets. The two create overloads differ only
 * in provider type, and the javax.inject one wraps its argument with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_competition.screen.result_league;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ResultLeagueViewModel_MembersInjector implements MembersInjector<ResultLeagueViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ResultLeagueViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ResultLeagueViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResultLeagueViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ResultLeagueViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResultLeagueViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Asks the provider for an observer on each call and delegates to BaseViewModel_MembersInjector,
   * the same step ResultLeagueViewModel_Factory.get runs right after construction.
   */
  @Override
  public void injectMembers(ResultLeagueViewModel instance) {
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
