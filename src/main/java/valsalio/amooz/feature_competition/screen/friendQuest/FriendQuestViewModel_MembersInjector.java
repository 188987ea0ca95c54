/*
 * Injects the one member that FriendQuestViewModel receives after construction, its
 * NetworkConnectivityObserver. It uses the same BaseViewModel_MembersInjector call as
 * FriendQuestViewModel_Factory.get(), so both paths leave a view model in the same state. The
 * provider is resolved on each injection, not when the injector is created.
 */
package valsalio.amooz.feature_competition.screen.friendQuest;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class FriendQuestViewModel_MembersInjector implements MembersInjector<FriendQuestViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FriendQuestViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Accepts a dagger.internal.Provider and stores it unchanged.
   */
  public static MembersInjector<FriendQuestViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FriendQuestViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Accepts a javax.inject.Provider and wraps it with Providers.asDaggerProvider before storing
   * it.
   */
  public static MembersInjector<FriendQuestViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FriendQuestViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Fetches a fresh value from the provider on every call. Calling it twice on one instance
   * overwrites the observer with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(FriendQuestViewModel instance) {
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
