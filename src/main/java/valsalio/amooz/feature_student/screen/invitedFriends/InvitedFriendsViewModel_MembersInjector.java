/*
 * Injects the network connectivity observer into an InvitedFriendsViewModel that already exists,
 * by delegating to the base view model's injector. It sets no other member. The create overloads
 * accept either Dagger or javax.inject providers, and the javax.inject ones are wrapped first.
 */
package valsalio.amooz.feature_student.screen.invitedFriends;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class InvitedFriendsViewModel_MembersInjector implements MembersInjector<InvitedFriendsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public InvitedFriendsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<InvitedFriendsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new InvitedFriendsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<InvitedFriendsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new InvitedFriendsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(InvitedFriendsViewModel instance) {
    // Reads the provider on every call, so injecting twice assigns the field again with whatever
    // the provider returns at that time.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
