/*
 * Injects the network connectivity observer into an already constructed RewardViewModel through
 * BaseViewModel_MembersInjector, the same step that RewardViewModel_Factory.get() performs after
 * construction. The provider is stored when the injector is created, and it is queried on each
 * injectMembers call. The javax.inject create overload wraps its provider with
 * Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_reward.screen;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class RewardViewModel_MembersInjector implements MembersInjector<RewardViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public RewardViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<RewardViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RewardViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<RewardViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RewardViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(RewardViewModel instance) {
    // The provider is read anew on every call, so injecting the same view model twice calls the
    // base injector again with whatever the provider returns at that time.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
