/*
 * Sets the network connectivity observer on an already built TipsScreenViewModel by forwarding one
 * provider's value to BaseViewModel_MembersInjector. The two create overloads accept Dagger or
 * javax.inject providers and wrap the latter.
 */
package valsalio.amooz.feature_tips.screen;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class TipsScreenViewModel_MembersInjector implements MembersInjector<TipsScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public TipsScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<TipsScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new TipsScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<TipsScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new TipsScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Call this only after construction. Each call pulls a new value from the provider, so injecting
   * twice can hand the instance two different observers if the provider is unscoped.
   */
  @Override
  public void injectMembers(TipsScreenViewModel instance) {
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
