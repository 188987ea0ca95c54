/*
 * Creates CompetitionViewModel for Dagger and Hilt. get() builds the view model from the
 * SavedStateHandle provider, then sets the network connectivity observer through the base view
 * model's member injector. The two create overloads build a factory from either provider type, and
 * newInstance constructs the view model on its own.
 */
package valsalio.amooz.feature_competition.screen.competition;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class CompetitionViewModel_Factory implements Factory<CompetitionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CompetitionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public CompetitionViewModel get() {
    // The SavedStateHandle is the only constructor argument. The observer is set on the next line,
    // so the constructor cannot use it.
    CompetitionViewModel instance = newInstance(savedStateHandleProvider.get());
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static CompetitionViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory always
    // stores Dagger's own Provider type.
    return new CompetitionViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static CompetitionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CompetitionViewModel_Factory(savedStateHandleProvider, networkConnectivityObserverProvider);
  }

  /**
   * Skips member injection, so an instance built here has no connectivity observer until one is
   * injected separately.
   */
  public static CompetitionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CompetitionViewModel(savedStateHandle);
  }
}
