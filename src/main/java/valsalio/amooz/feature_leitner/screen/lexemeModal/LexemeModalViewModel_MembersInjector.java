/*
 * Performs field injection on an existing LexemeModalViewModel, supplying only the
 * NetworkConnectivityObserver that its base class receives through BaseViewModel_MembersInjector.
 * Its two create overloads mirror the view model factory's: one wraps javax.inject providers, the
 * other takes Dagger providers directly.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LexemeModalViewModel_MembersInjector implements MembersInjector<LexemeModalViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LexemeModalViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LexemeModalViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LexemeModalViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<LexemeModalViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Adapts the javax.inject provider so that the stored field always has the Dagger provider
    // type.
    return new LexemeModalViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LexemeModalViewModel instance) {
    // Queries the provider on every call, so injecting the same instance twice may set a different
    // observer each time, depending on what the provider returns.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
