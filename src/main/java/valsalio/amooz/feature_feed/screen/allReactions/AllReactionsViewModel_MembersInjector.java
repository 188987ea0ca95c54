/*
 * Sets the network connectivity observer on an AllReactionsViewModel that already exists, for code
 * that builds the view model outside its factory. injectMembers asks the stored provider for an
 * observer on every call. It then hands that observer to BaseViewModel_MembersInjector, the same
 * step the factory's get() performs after construction.
 */
package valsalio.amooz.feature_feed.screen.allReactions;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AllReactionsViewModel_MembersInjector implements MembersInjector<AllReactionsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AllReactionsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<AllReactionsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AllReactionsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<AllReactionsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // This overload wraps a javax.inject provider with Providers.asDaggerProvider before storing
    // it.
    return new AllReactionsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(AllReactionsViewModel instance) {
    // Calling this again on the same instance sets the observer a second time, using whatever
    // object the provider now returns.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
