/*
 * Sets the NetworkConnectivityObserver on an existing AiChatScreenViewModel. This is only the
 * member injection step, the same one AiChatScreenViewModel_Factory.get performs after
 * construction. The provider is stored at creation and resolved again on every injectMembers call.
 * The javax.inject overload of create wraps the provider first.
 */
package valsalio.amooz.feature_aichat.screen.aichat;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AiChatScreenViewModel_MembersInjector implements MembersInjector<AiChatScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AiChatScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<AiChatScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AiChatScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<AiChatScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AiChatScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(AiChatScreenViewModel instance) {
    // Calls the same BaseViewModel_MembersInjector method that the factory's get() uses, so both
    // paths set the observer in the same way.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
