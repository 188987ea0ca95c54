/*
 * Sets the network connectivity observer on an existing FeedViewModel, for code that constructs it
 * through newInstance or otherwise outside the factory. Each injectMembers call asks the stored
 * provider for an observer. It then passes that observer to BaseViewModel_MembersInjector, the
 * same step FeedViewModel_Factory.get() performs after construction.
 */
package valsalio.amooz.feature_feed.screen.feed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class FeedViewModel_MembersInjector implements MembersInjector<FeedViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FeedViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<FeedViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<FeedViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // This overload wraps a javax.inject provider with Providers.asDaggerProvider before storing
    // it.
    return new FeedViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(FeedViewModel instance) {
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
