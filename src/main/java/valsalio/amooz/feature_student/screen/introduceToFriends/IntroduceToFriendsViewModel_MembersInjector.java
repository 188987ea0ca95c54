/*
 * Injects the network connectivity observer into an IntroduceToFriendsViewModel that already
 * exists, by delegating to the base view model's injector. It sets no other member. The create
 * overloads accept either Dagger or javax.inject providers, and the javax.inject ones are wrapped
 * first.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class IntroduceToFriendsViewModel_MembersInjector implements MembersInjector<IntroduceToFriendsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public IntroduceToFriendsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<IntroduceToFriendsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new IntroduceToFriendsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<IntroduceToFriendsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new IntroduceToFriendsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(IntroduceToFriendsViewModel instance) {
    // Reads the provider on every call, so injecting twice assigns the field again with whatever
    // the provider returns at that time.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
