/*
 * Builds LeitnerListViewModel instances for Dagger. The constructor stores nine providers. get()
 * takes one value from each of eight of them to call the view-model constructor, then uses the
 * ninth to set the network connectivity observer through the base view-model injector.
 * Construction always comes before that injection, so the observer is not set through this path
 * while the constructor runs. Two static create overloads build the factory from either Dagger or
 * javax.inject providers. newInstance builds the view model from values that are already resolved
 * and does not inject the observer.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_leitner.usecase.SortLeitnerListUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase;
import valsalio.amooz.feature_shared_domain.PronunciationPlayer;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeitnerListViewModel_Factory implements Factory<LeitnerListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider;

  private final Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider;

  private final Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider;

  private final Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider;

  private final Provider<PronunciationPlayer> pronunciationPlayerProvider;

  // Unlike its neighbours, this name lacks the Provider suffix, but it is still a provider, here
  // of a ResourceProvider.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  // This is the only provider not passed to the view-model constructor; get() uses it after
  // construction, through BaseViewModel_MembersInjector.
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  // The providers are only stored and get() is not called on them, so no dependency is created
  // until this factory's own get() runs.
  public LeitnerListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getLeitnerWordsFlowUseCaseProvider = getLeitnerWordsFlowUseCaseProvider;
    this.setLexemeStateUseCaseProvider = setLexemeStateUseCaseProvider;
    this.sortLeitnerListUseCaseProvider = sortLeitnerListUseCaseProvider;
    this.addLeitnerExperienceUseCaseProvider = addLeitnerExperienceUseCaseProvider;
    this.pronunciationPlayerProvider = pronunciationPlayerProvider;
    this.resourceProvider = resourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LeitnerListViewModel get() {
    // Each call takes one value from each of eight providers, in the constructor's parameter
    // order, and returns a new view model; whether those values are shared across calls depends on
    // the providers.
    LeitnerListViewModel instance = newInstance(savedStateHandleProvider.get(), getLeitnerWordsFlowUseCaseProvider.get(), setLexemeStateUseCaseProvider.get(), sortLeitnerListUseCaseProvider.get(), addLeitnerExperienceUseCaseProvider.get(), pronunciationPlayerProvider.get(), resourceProvider.get(), eventTrackerProvider.get());
    // This has to come after newInstance because the instance must exist before the observer can
    // be injected; leaving it out would return a view model with no observer injected.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  // Wraps each of the nine javax.inject providers with Providers.asDaggerProvider before building
  // the factory, so both create overloads end up with the same field types.
  public static LeitnerListViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      javax.inject.Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      javax.inject.Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider,
      javax.inject.Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      javax.inject.Provider<PronunciationPlayer> pronunciationPlayerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerListViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getLeitnerWordsFlowUseCaseProvider), Providers.asDaggerProvider(setLexemeStateUseCaseProvider), Providers.asDaggerProvider(sortLeitnerListUseCaseProvider), Providers.asDaggerProvider(addLeitnerExperienceUseCaseProvider), Providers.asDaggerProvider(pronunciationPlayerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  // Takes Dagger providers and passes them through unchanged.
  public static LeitnerListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerListViewModel_Factory(savedStateHandleProvider, getLeitnerWordsFlowUseCaseProvider, setLexemeStateUseCaseProvider, sortLeitnerListUseCaseProvider, addLeitnerExperienceUseCaseProvider, pronunciationPlayerProvider, resourceProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  // Unlike get(), this only constructs the view model; a caller that needs the network
  // connectivity observer must inject it separately.
  public static LeitnerListViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLeitnerWordsFlowUseCase getLeitnerWordsFlowUseCase,
      SetLexemeStateUseCase setLexemeStateUseCase, SortLeitnerListUseCase sortLeitnerListUseCase,
      AddLeitnerExperienceUseCase addLeitnerExperienceUseCase,
      PronunciationPlayer pronunciationPlayer, ResourceProvider resourceProvider,
      EventTracker eventTracker) {
    return new LeitnerListViewModel(savedStateHandle, getLeitnerWordsFlowUseCase, setLexemeStateUseCase, sortLeitnerListUseCase, addLeitnerExperienceUseCase, pronunciationPlayer, resourceProvider, eventTracker);
  }
}
