/*
 * Fills the base-class NetworkConnectivityObserver on a ChatScreenViewModel after it has been
 * constructed. It uses BaseViewModel_MembersInjector, the same call
 * ChatScreenViewModel_Factory.get() makes.
 */
package valsalio.amooz.feature_student.screen.chat;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ChatScreenViewModel_MembersInjector implements MembersInjector<ChatScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ChatScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Each create call returns a new injector bound to the given provider.
   */
  public static MembersInjector<ChatScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ChatScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ChatScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Converts a javax.inject provider so the stored field keeps Dagger's provider type.
    return new ChatScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ChatScreenViewModel instance) {
    // Draws one observer from the provider per call. Only the observer is injected here, not any
    // constructor dependency.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
