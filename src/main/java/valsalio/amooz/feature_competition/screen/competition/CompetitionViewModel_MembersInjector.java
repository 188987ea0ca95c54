/*
 * Sets the network connectivity observer on an already constructed CompetitionViewModel by
 * delegating to the base view model's member injector. It leaves the constructor arguments alone,
 * so it suits instances built through the factory's newInstance.
 */
package valsalio.amooz.feature_competition.screen.competition;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class CompetitionViewModel_MembersInjector implements MembersInjector<CompetitionViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CompetitionViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<CompetitionViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CompetitionViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider. The other overload stores
   * Dagger's Provider as given.
   */
  public static MembersInjector<CompetitionViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CompetitionViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(CompetitionViewModel instance) {
    // Asks the provider once per call. What the view model receives on each injection therefore
    // depends on how that provider is scoped.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
