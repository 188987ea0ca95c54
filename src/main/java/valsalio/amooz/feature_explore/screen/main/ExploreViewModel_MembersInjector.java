/*
 * Sets the injectable members of an existing ExploreViewModel, which is only the base-class
 * network connectivity observer. The injection is delegated to BaseViewModel_MembersInjector using
 * the stored provider.
 */
package valsalio.amooz.feature_explore.screen.main;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ExploreViewModel_MembersInjector implements MembersInjector<ExploreViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ExploreViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider, otherwise matching the other
   * create overload.
   */
  public static MembersInjector<ExploreViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ExploreViewModel instance) {
    // Resolves the provider on every call, so each injected instance receives whatever the
    // provider returns at that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
