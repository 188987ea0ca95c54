/*
 * Fills the injectable member of an ExploreSearchViewModel that was constructed elsewhere, such as
 * through the factory's newInstance. Its only member is the NetworkConnectivityObserver, which is
 * set through BaseViewModel_MembersInjector. There are two create overloads: one takes a Dagger
 * provider, and the other wraps a javax.inject provider so that the stored field has a single
 * type.
 */
package valsalio.amooz.feature_explore.screen.search;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ExploreSearchViewModel_MembersInjector implements MembersInjector<ExploreSearchViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreSearchViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ExploreSearchViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreSearchViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ExploreSearchViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreSearchViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ExploreSearchViewModel instance) {
    // A fresh get() runs on every call; injecting the same instance twice overwrites the observer
    // with whatever the provider returns at that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
