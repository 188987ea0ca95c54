/*
 * Builds a SessionResultViewModel in two steps. Eight dependencies go to its constructor, and then
 * a NetworkConnectivityObserver is injected into members inherited from the base view model. The
 * nine providers are stored when the factory is built and are only queried when get() runs, so
 * each get() call calls get() on every provider and builds a new view model. The two create
 * overloads differ only in whether the providers must first be wrapped from javax.inject to
 * Dagger's provider type. newInstance covers only the constructor step.
 */
package valsalio.amooz.feature_shared.screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SyncUseCase;
import valsalio.amooz.feature_question_domain.use_case.AddQuizUserExperienceUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_story_domain.usecase.AddStoryUserExperienceUseCase;

public final class SessionResultViewModel_Factory implements Factory<SessionResultViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved on every get() call
   * rather than once when the factory is built.
   */
  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider;

  private final Provider<AddStoryUserExperienceUseCase> addStoryUserExperienceUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Not a constructor argument: this provider is used only after construction, for the member
   * injection step in get().
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public SessionResultViewModel_Factory(Provider<SyncUseCase> syncUseCaseProvider,
      Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider,
      Provider<AddStoryUserExperienceUseCase> addStoryUserExperienceUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.addQuizUserExperienceUseCaseProvider = addQuizUserExperienceUseCaseProvider;
    this.addStoryUserExperienceUseCaseProvider = addStoryUserExperienceUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public SessionResultViewModel get() {
    // Constructor step: eight providers are read in the order of newInstance's parameters. The
    // network observer is left out because the constructor does not take it.
    SessionResultViewModel instance = newInstance(syncUseCaseProvider.get(), addQuizUserExperienceUseCaseProvider.get(), addStoryUserExperienceUseCaseProvider.get(), getAppStateUseCaseProvider.get(), mediaControllerProvider.get(), savedStateHandleProvider.get(), resourceProvider.get(), eventTrackerProvider.get());
    // Member injection runs after the constructor returns, so the observer is not yet set while
    // the constructor body executes. Dropping this line would skip setting the inherited observer
    // on instances made here.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static SessionResultViewModel_Factory create(
      javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider,
      javax.inject.Provider<AddStoryUserExperienceUseCase> addStoryUserExperienceUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before it is stored, in
    // the same positional order as the other overload.
    return new SessionResultViewModel_Factory(Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(addQuizUserExperienceUseCaseProvider), Providers.asDaggerProvider(addStoryUserExperienceUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static SessionResultViewModel_Factory create(
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider,
      Provider<AddStoryUserExperienceUseCase> addStoryUserExperienceUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Stores the Dagger providers as given, with no wrapping. No dependency is resolved until
    // get() is called.
    return new SessionResultViewModel_Factory(syncUseCaseProvider, addQuizUserExperienceUseCaseProvider, addStoryUserExperienceUseCaseProvider, getAppStateUseCaseProvider, mediaControllerProvider, savedStateHandleProvider, resourceProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Runs only the constructor step. A caller using this directly must still inject the
   * NetworkConnectivityObserver, as get() does, to get an object equivalent to what get() returns.
   */
  public static SessionResultViewModel newInstance(SyncUseCase syncUseCase,
      AddQuizUserExperienceUseCase addQuizUserExperienceUseCase,
      AddStoryUserExperienceUseCase addStoryUserExperienceUseCase,
      GetAppStateUseCase getAppStateUseCase, MediaController mediaController,
      SavedStateHandle savedStateHandle, ResourceProvider resourceProvider,
      EventTracker eventTracker) {
    return new SessionResultViewModel(syncUseCase, addQuizUserExperienceUseCase, addStoryUserExperienceUseCase, getAppStateUseCase, mediaController, savedStateHandle, resourceProvider, eventTracker);
  }
}
