/*
 * Builds PeopleViewModel instances for dependency injection with Dagger. Five providers are stored
 * when the factory is made. get() calls four of them to run the view model's constructor through
 * newInstance, then calls the fifth to set the network connectivity observer through
 * BaseViewModel_MembersInjector. The two create overloads differ only in whether the providers
 * must first be adapted from javax.inject.Provider to Dagger's own Provider type.
 */
package valsalio.amooz.feature_explore.screen.people;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_explore_domain.usecase.GetTagListUseCase;
import valsalio.amooz.feature_explore_domain.usecase.GetTagsByIdUseCase;

public final class PeopleViewModel_Factory implements Factory<PeopleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider;

  private final Provider<GetTagListUseCase> getTagListUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This is the only provider not passed to the constructor; its value is set on the instance
   * after construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public PeopleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTagsByIdUseCaseProvider = getTagsByIdUseCaseProvider;
    this.getTagListUseCaseProvider = getTagListUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public PeopleViewModel get() {
    // Each get() calls every provider once and builds a fresh view model with new. Whether the
    // dependencies themselves are shared depends on the providers' bindings.
    PeopleViewModel instance = newInstance(savedStateHandleProvider.get(), getTagsByIdUseCaseProvider.get(), getTagListUseCaseProvider.get(), eventTrackerProvider.get());
    // The observer is injected only after the constructor returns, so PeopleViewModel's
    // constructor cannot use it. Without this line the returned instance would never receive the
    // observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, keeping the argument order,
   * then builds the factory.
   */
  public static PeopleViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      javax.inject.Provider<GetTagListUseCase> getTagListUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PeopleViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getTagsByIdUseCaseProvider), Providers.asDaggerProvider(getTagListUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static PeopleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PeopleViewModel_Factory(savedStateHandleProvider, getTagsByIdUseCaseProvider, getTagListUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * The arguments must follow the PeopleViewModel constructor's order; the observer is not a
   * parameter here.
   */
  public static PeopleViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTagsByIdUseCase getTagsByIdUseCase, GetTagListUseCase getTagListUseCase,
      EventTracker eventTracker) {
    return new PeopleViewModel(savedStateHandle, getTagsByIdUseCase, getTagListUseCase, eventTracker);
  }
}
