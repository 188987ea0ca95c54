/*
 * Sets the network connectivity observer on an already constructed DailyGoalViewModel by
 * delegating to the base view model's member injector. It is the same field-injection step the
 * factory performs after construction, available on its own. The create overloads differ only in
 * provider type, and the javax.inject one adapts its provider first.
 */
package valsalio.amooz.feature_settings.screen.dailyGoal;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class DailyGoalViewModel_MembersInjector implements MembersInjector<DailyGoalViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public DailyGoalViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<DailyGoalViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new DailyGoalViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<DailyGoalViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new DailyGoalViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(DailyGoalViewModel instance) {
    // The provider is resolved on every injectMembers call, so injecting the same instance twice
    // fetches the observer again and overwrites the earlier value.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
