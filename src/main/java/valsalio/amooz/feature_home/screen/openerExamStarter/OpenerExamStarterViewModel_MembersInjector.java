/*
 * Completes an OpenerExamStarterViewModel after construction by passing it a
 * NetworkConnectivityObserver through the base view model's injection helper. This is the same
 * step the view model's factory performs right after calling the constructor.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class OpenerExamStarterViewModel_MembersInjector implements MembersInjector<OpenerExamStarterViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public OpenerExamStarterViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<OpenerExamStarterViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OpenerExamStarterViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<OpenerExamStarterViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider, so the stored field keeps a
    // single provider type.
    return new OpenerExamStarterViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(OpenerExamStarterViewModel instance) {
    // Calls the provider on each injection rather than caching its result in this injector.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
