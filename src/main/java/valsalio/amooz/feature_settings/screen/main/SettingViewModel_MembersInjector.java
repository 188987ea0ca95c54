/*
 * Injects the NetworkConnectivityObserver into a SettingViewModel that already exists, the same
 * step SettingViewModel_Factory.get() performs right after construction. The two create overloads
 * differ only in whether the provider must first be adapted with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_settings.screen.main;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public SettingViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SettingViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<SettingViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SettingViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // Calls the provider on every injection, so the observer passed in follows that provider's
    // scoping; the actual write is delegated to BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
