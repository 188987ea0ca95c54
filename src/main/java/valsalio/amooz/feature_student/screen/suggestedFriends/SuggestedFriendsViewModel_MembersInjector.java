/*
 * Sets the network connectivity observer on an existing SuggestedFriendsViewModel by delegating to
 * BaseViewModel_MembersInjector. It performs the same step that
 * SuggestedFriendsViewModel_Factory.get runs after construction, for callers that already hold an
 * instance. The two create overloads accept either provider type and wrap javax.inject providers
 * before storing them.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class SuggestedFriendsViewModel_MembersInjector implements MembersInjector<SuggestedFriendsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public SuggestedFriendsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<SuggestedFriendsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SuggestedFriendsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<SuggestedFriendsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps the javax.inject provider so the constructor receives the provider type it stores.
    return new SuggestedFriendsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(SuggestedFriendsViewModel instance) {
    // Resolves the provider on every call, so injecting two instances asks it twice.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
