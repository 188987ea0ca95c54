/*
 * Builds ExploreSearchViewModel instances for the dependency graph. The factory stores six
 * providers when it is constructed. Each get() call asks five of them for the search,
 * recent-search, app-state and event-tracking constructor arguments, builds the ViewModel through
 * newInstance, and then sets its NetworkConnectivityObserver through
 * BaseViewModel_MembersInjector. The static create overloads are the usual way to build the
 * factory. newInstance constructs the ViewModel directly, without that injection step.
 */
package valsalio.amooz.feature_explore.screen.search;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_explore_domain.usecase.GetRecentSearchListUseCase;
import valsalio.amooz.feature_explore_domain.usecase.SearchExploreUseCase;

public final class ExploreSearchViewModel_Factory implements Factory<ExploreSearchViewModel> {
  private final Provider<SearchExploreUseCase> searchExploreUseCaseProvider;

  private final Provider<GetRecentSearchListUseCase> getRecentSearchListUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Not a constructor argument; get() uses it only after the instance exists, to set the observer
   * through BaseViewModel_MembersInjector.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreSearchViewModel_Factory(
      Provider<SearchExploreUseCase> searchExploreUseCaseProvider,
      Provider<GetRecentSearchListUseCase> getRecentSearchListUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.searchExploreUseCaseProvider = searchExploreUseCaseProvider;
    this.getRecentSearchListUseCaseProvider = getRecentSearchListUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ExploreSearchViewModel get() {
    // Every call queries each provider again and returns a new ViewModel; whether the use cases
    // and tracker are shared between calls depends on how the supplied providers are scoped.
    ExploreSearchViewModel instance = newInstance(searchExploreUseCaseProvider.get(), getRecentSearchListUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), eventTrackerProvider.get());
    // Field injection can only run once the constructor has returned, so the
    // ExploreSearchViewModel constructor cannot rely on the observer being set.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static ExploreSearchViewModel_Factory create(
      javax.inject.Provider<SearchExploreUseCase> searchExploreUseCaseProvider,
      javax.inject.Provider<GetRecentSearchListUseCase> getRecentSearchListUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider, so
    // the stored fields always hold the Dagger provider type.
    return new ExploreSearchViewModel_Factory(Providers.asDaggerProvider(searchExploreUseCaseProvider), Providers.asDaggerProvider(getRecentSearchListUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static ExploreSearchViewModel_Factory create(
      Provider<SearchExploreUseCase> searchExploreUseCaseProvider,
      Provider<GetRecentSearchListUseCase> getRecentSearchListUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Overload for providers that already have the Dagger type; they are stored as given, with no
    // wrapping.
    return new ExploreSearchViewModel_Factory(searchExploreUseCaseProvider, getRecentSearchListUseCaseProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the constructor only, so the returned instance has no network observer until
   * BaseViewModel_MembersInjector is applied to it, as get() does.
   */
  public static ExploreSearchViewModel newInstance(SearchExploreUseCase searchExploreUseCase,
      GetRecentSearchListUseCase getRecentSearchListUseCase,
      SetAppStateUseCase setAppStateUseCase, GetAppStateUseCase getAppStateUseCase,
      EventTracker eventTracker) {
    return new ExploreSearchViewModel(searchExploreUseCase, getRecentSearchListUseCase, setAppStateUseCase, getAppStateUseCase, eventTracker);
  }
}
