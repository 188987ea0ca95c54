/*
 * Sets the network connectivity observer on a LeitnerViewModel that already exists. It hands the
 * work to the shared base view-model injector and asks the provider for a value each time
 * injectMembers runs.
 */
package valsalio.amooz.feature_leitner.screen.leitner;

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
public final class LeitnerViewModel_MembersInjector implements MembersInjector<LeitnerViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LeitnerViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LeitnerViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  // This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so
  // the constructor only ever gets Dagger's Provider type.
  public static MembersInjector<LeitnerViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LeitnerViewModel instance) {
    // The observer is fetched here at injection time rather than when the injector is built, so
    // the provider decides whether each view model gets a shared or a new observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
