/*
 * Builds ExploreCategoriesViewModel instances for Dagger in two steps. The constructor receives
 * the saved state handle, the tag-list use case and the event tracker. The network connectivity
 * observer is then set on the finished object through BaseViewModel_MembersInjector. The four
 * providers are stored once, and each is asked for a value again on every get().
 */
package valsalio.amooz.feature_explore.screen.exploreCategories;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_explore_domain.usecase.GetTagListUseCase;

public final class ExploreCategoriesViewModel_Factory implements Factory<ExploreCategoriesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTagListUseCase> getTagListUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreCategoriesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTagListUseCaseProvider = getTagListUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ExploreCategoriesViewModel get() {
    // Every call runs the constructor anew, so each get() returns a distinct view model. The three
    // constructor dependencies are pulled from their providers in argument order.
    ExploreCategoriesViewModel instance = newInstance(savedStateHandleProvider.get(), getTagListUseCaseProvider.get(), eventTrackerProvider.get());
    // The observer is set only after the constructor returns, so code inside the
    // ExploreCategoriesViewModel constructor cannot see it on this path. This line is the only
    // step in this class that supplies it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider so the
   * constructor receives the dagger.internal.Provider type it stores.
   */
  public static ExploreCategoriesViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetTagListUseCase> getTagListUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCategoriesViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getTagListUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values, which are passed
   * through unchanged.
   */
  public static ExploreCategoriesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCategoriesViewModel_Factory(savedStateHandleProvider, getTagListUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Plain constructor call with no member injection. A caller using it directly must set the
   * connectivity observer itself, as get() does.
   */
  public static ExploreCategoriesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTagListUseCase getTagListUseCase, EventTracker eventTracker) {
    return new ExploreCategoriesViewModel(savedStateHandle, getTagListUseCase, eventTracker);
  }
}
