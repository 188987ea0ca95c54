/*
 * Builds ExploreCoursesViewModel instances for Dagger in two steps. The constructor receives the
 * saved state handle, the tags-by-id use case and the event tracker. The network connectivity
 * observer is then set on the built object through BaseViewModel_MembersInjector. The four
 * providers are kept for the factory's lifetime, and each is queried again on every get().
 */
package valsalio.amooz.feature_explore.screen.exploreCourses;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_explore_domain.usecase.GetTagsByIdUseCase;

public final class ExploreCoursesViewModel_Factory implements Factory<ExploreCoursesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreCoursesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTagsByIdUseCaseProvider = getTagsByIdUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ExploreCoursesViewModel get() {
    // A new view model is constructed on each call, never reused. The three constructor
    // dependencies are fetched from their providers in argument order.
    ExploreCoursesViewModel instance = newInstance(savedStateHandleProvider.get(), getTagsByIdUseCaseProvider.get(), eventTrackerProvider.get());
    // This runs after construction, so the ExploreCoursesViewModel constructor cannot see the
    // observer on this path. This line is the only place in this class that supplies it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Overload taking javax.inject providers. Providers.asDaggerProvider wraps each one to match the
   * dagger.internal.Provider fields.
   */
  public static ExploreCoursesViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCoursesViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getTagsByIdUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for dagger.internal.Provider values, which are stored as given.
   */
  public static ExploreCoursesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCoursesViewModel_Factory(savedStateHandleProvider, getTagsByIdUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the constructor alone, without member injection. Direct callers must set the
   * connectivity observer themselves, as get() does.
   */
  public static ExploreCoursesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTagsByIdUseCase getTagsByIdUseCase, EventTracker eventTracker) {
    return new ExploreCoursesViewModel(savedStateHandle, getTagsByIdUseCase, eventTracker);
  }
}
