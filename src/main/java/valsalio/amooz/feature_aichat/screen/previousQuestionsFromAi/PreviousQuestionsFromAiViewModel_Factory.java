/*
 * Creates PreviousQuestionsFromAiViewModel instances for Dagger. get takes a fresh value from four
 * of the five stored providers and passes them to the constructor through newInstance. It then
 * sets the network connectivity observer on the finished object through
 * BaseViewModel_MembersInjector, so building and injection happen in that fixed order. The two
 * create overloads differ only in the provider type they accept: javax.inject providers are
 * wrapped with Providers.asDaggerProvider, and Dagger providers are stored as they are.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.navigation.Screen;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_aichat_domain.usecase.FilterAiQuestionUseCase;

public final class PreviousQuestionsFromAiViewModel_Factory implements Factory<PreviousQuestionsFromAiViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FilterAiQuestionUseCase> filterAiQuestionUseCaseProvider;

  private final Provider<Screen.PreviousQuestionsFromAi.Contracts> screenContractsProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This provider is not a constructor argument; its value is only applied after construction, as
   * a member of the base view model.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public PreviousQuestionsFromAiViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FilterAiQuestionUseCase> filterAiQuestionUseCaseProvider,
      Provider<Screen.PreviousQuestionsFromAi.Contracts> screenContractsProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.filterAiQuestionUseCaseProvider = filterAiQuestionUseCaseProvider;
    this.screenContractsProvider = screenContractsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public PreviousQuestionsFromAiViewModel get() {
    // Every call to get asks each provider again, so whether two view models share a dependency
    // depends on how that provider is scoped, not on this factory.
    PreviousQuestionsFromAiViewModel instance = newInstance(savedStateHandleProvider.get(), filterAiQuestionUseCaseProvider.get(), screenContractsProvider.get(), eventTrackerProvider.get());
    // This must run after newInstance because it sets a member on an existing object; skipping it
    // returns a view model whose observer was never set.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Each javax.inject provider is adapted to Dagger's Provider type, so get works the same
   * whichever overload built the factory.
   */
  public static PreviousQuestionsFromAiViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FilterAiQuestionUseCase> filterAiQuestionUseCaseProvider,
      javax.inject.Provider<Screen.PreviousQuestionsFromAi.Contracts> screenContractsProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviousQuestionsFromAiViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(filterAiQuestionUseCaseProvider), Providers.asDaggerProvider(screenContractsProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static PreviousQuestionsFromAiViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FilterAiQuestionUseCase> filterAiQuestionUseCaseProvider,
      Provider<Screen.PreviousQuestionsFromAi.Contracts> screenContractsProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviousQuestionsFromAiViewModel_Factory(savedStateHandleProvider, filterAiQuestionUseCaseProvider, screenContractsProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * This only runs the constructor; a caller using it directly must inject the network
   * connectivity observer itself.
   */
  public static PreviousQuestionsFromAiViewModel newInstance(SavedStateHandle savedStateHandle,
      FilterAiQuestionUseCase filterAiQuestionUseCase,
      Screen.PreviousQuestionsFromAi.Contracts screenContracts, EventTracker eventTracker) {
    return new PreviousQuestionsFromAiViewModel(savedStateHandle, filterAiQuestionUseCase, screenContracts, eventTracker);
  }
}
