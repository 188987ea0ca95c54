/*
 * Applies the one injection that RelationsScreenViewModel needs after construction: it passes a
 * NetworkConnectivityObserver to BaseViewModel_MembersInjector. This is the same step the factory
 * performs after newInstance.
 */
package valsalio.amooz.feature_student.screen.relations;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class RelationsScreenViewModel_MembersInjector implements MembersInjector<RelationsScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public RelationsScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<RelationsScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RelationsScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider; the other overload stores the
   * Dagger provider unchanged.
   */
  public static MembersInjector<RelationsScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RelationsScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(RelationsScreenViewModel instance) {
    // Asks the provider for an observer on every call, so injecting the same instance twice
    // requests a second value.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
