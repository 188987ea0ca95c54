/*
 * Sets the network connectivity observer on an existing GeneralSettingViewModel, using the same
 * BaseViewModel_MembersInjector call as the factory's get. It holds only this one provider, so
 * constructor arguments are outside its reach. Both create overloads produce an equivalent
 * injector; a javax.inject provider is converted first.
 */
package valsalio.amooz.feature_settings.screen.generalSetting;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class GeneralSettingViewModel_MembersInjector implements MembersInjector<GeneralSettingViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public GeneralSettingViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<GeneralSettingViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GeneralSettingViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<GeneralSettingViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GeneralSettingViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(GeneralSettingViewModel instance) {
    // Reads the provider on every call, so injecting the same instance twice calls the provider
    // twice.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
