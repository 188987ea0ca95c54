/*
 * Sets the network connectivity observer on an AiAssistantViewModel that already exists,
 * delegating the assignment to BaseViewModel_MembersInjector. The view model factory performs this
 * same step itself inside get(), so an instance obtained from that factory already has the
 * observer. The create overloads accept either Dagger or javax.inject providers, wrapping the
 * latter with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AiAssistantViewModel_MembersInjector implements MembersInjector<AiAssistantViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  // The provider is stored unresolved, so a null provider is not detected here but fails when
  // injectMembers calls it.
  public AiAssistantViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<AiAssistantViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AiAssistantViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<AiAssistantViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AiAssistantViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(AiAssistantViewModel instance) {
    // The provider is asked for a value on every call, so calling injectMembers again on the same
    // instance sets the observer a second time with whatever the provider then returns.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
