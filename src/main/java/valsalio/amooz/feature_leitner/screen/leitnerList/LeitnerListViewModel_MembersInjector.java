/*
 * Sets the network connectivity observer on a LeitnerListViewModel that already exists. It calls
 * the shared base view-model injector and asks its single provider for a value on each
 * injectMembers call.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeitnerListViewModel_MembersInjector implements MembersInjector<LeitnerListViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LeitnerListViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LeitnerListViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerListViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  // This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so
  // the stored field always has Dagger's Provider type.
  public static MembersInjector<LeitnerListViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerListViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LeitnerListViewModel instance) {
    // The observer is resolved at injection time rather than when the injector is built, so the
    // provider decides whether each view model gets a shared or a new observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
