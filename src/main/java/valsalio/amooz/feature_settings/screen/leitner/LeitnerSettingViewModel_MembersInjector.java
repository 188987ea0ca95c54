/*
 * Sets the network connectivity observer on an already constructed LeitnerSettingViewModel,
 * through the same BaseViewModel_MembersInjector call that the factory's get uses. Only that one
 * field is handled; the four constructor dependencies are not touched. The create overloads differ
 * only in whether the provider must first be converted from javax.inject.
 */
package valsalio.amooz.feature_settings.screen.leitner;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LeitnerSettingViewModel_MembersInjector implements MembersInjector<LeitnerSettingViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LeitnerSettingViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LeitnerSettingViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerSettingViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<LeitnerSettingViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerSettingViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LeitnerSettingViewModel instance) {
    // Asks the provider afresh on each call, so repeated injection of one instance triggers
    // repeated provider calls.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
