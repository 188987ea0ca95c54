/*
 * Applies the one injection that SearchFriendsViewModel needs after construction: it passes a
 * NetworkConnectivityObserver to BaseViewModel_MembersInjector. This is the same step the factory
 * performs after newInstance.
 */
package valsalio.amooz.feature_student.screen.searchFriends;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class SearchFriendsViewModel_MembersInjector implements MembersInjector<SearchFriendsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public SearchFriendsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<SearchFriendsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SearchFriendsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider; the other overload stores the
   * Dagger provider unchanged.
   */
  public static MembersInjector<SearchFriendsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SearchFriendsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(SearchFriendsViewModel instance) {
    // Requests a fresh value from the provider on each call, so injecting the same instance twice
    // asks the provider twice.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
