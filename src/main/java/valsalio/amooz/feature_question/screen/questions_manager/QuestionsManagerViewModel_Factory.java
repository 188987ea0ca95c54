/*
 * Creates QuestionsManagerViewModel instances for Dagger and Hilt. The factory stores one provider
 * per dependency and resolves none of them until get() is called. Each get() pulls a value from
 * nine providers and passes them to the constructor through newInstance. It then hands the tenth
 * value, the network connectivity observer, to BaseViewModel_MembersInjector. Because that
 * injection runs only after the constructor returns, the view model's constructor cannot rely on
 * the observer being present.
 */
package valsalio.amooz.feature_question.screen.questions_manager;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.navigation.Screen;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_question_domain.use_case.GetQuestionsDataResourcesUseCase;
import valsalio.amooz.feature_question_domain.use_case.QuestionsUseCases;
import valsalio.amooz.feature_shared_domain.use_case.GetSessionXpLimitationUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;

public final class QuestionsManagerViewModel_Factory implements Factory<QuestionsManagerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuestionsUseCases> questionsUseCasesProvider;

  private final Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider;

  private final Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  private final Provider<Screen.QuestionsManager.Contracts> screenContractsProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * This provider is never passed to the constructor; get() reads it only for the member injection
   * that follows construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers, so building the factory creates no dependencies. The parameter
   * order matches both create overloads and the argument order used in get().
   */
  public QuestionsManagerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuestionsUseCases> questionsUseCasesProvider,
      Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<Screen.QuestionsManager.Contracts> screenContractsProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.questionsUseCasesProvider = questionsUseCasesProvider;
    this.getSessionXpLimitationUseCaseProvider = getSessionXpLimitationUseCaseProvider;
    this.getQuestionsDataResourcesUseCaseProvider = getQuestionsDataResourcesUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.screenContractsProvider = screenContractsProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public QuestionsManagerViewModel get() {
    // Each provider is queried exactly once per call, in constructor-argument order. Two get()
    // calls therefore give two separate view models. Whether they share a dependency object
    // depends on how that provider is bound, not on this factory.
    QuestionsManagerViewModel instance = newInstance(savedStateHandleProvider.get(), questionsUseCasesProvider.get(), getSessionXpLimitationUseCaseProvider.get(), getQuestionsDataResourcesUseCaseProvider.get(), downloadManagerProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), screenContractsProvider.get(), setAppStateUseCaseProvider.get(), externalScopeProvider.get());
    // This must come after construction because it needs the finished instance. Without it, the
    // observer would never be supplied to the view model built here.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider so
   * that the stored fields all have the dagger.internal.Provider type used by get().
   */
  public static QuestionsManagerViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QuestionsUseCases> questionsUseCasesProvider,
      javax.inject.Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      javax.inject.Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<Screen.QuestionsManager.Contracts> screenContractsProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new QuestionsManagerViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(questionsUseCasesProvider), Providers.asDaggerProvider(getSessionXpLimitationUseCaseProvider), Providers.asDaggerProvider(getQuestionsDataResourcesUseCaseProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(screenContractsProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider; it passes them through
   * unwrapped. Like the other overload, every call builds a new factory.
   */
  public static QuestionsManagerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuestionsUseCases> questionsUseCasesProvider,
      Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<Screen.QuestionsManager.Contracts> screenContractsProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new QuestionsManagerViewModel_Factory(savedStateHandleProvider, questionsUseCasesProvider, getSessionXpLimitationUseCaseProvider, getQuestionsDataResourcesUseCaseProvider, downloadManagerProvider, getBoosterRemainingTimeUseCaseProvider, screenContractsProvider, setAppStateUseCaseProvider, externalScopeProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the constructor only and performs no member injection. A view model obtained from this
   * method alone has not received the network connectivity observer, which get() adds afterwards.
   */
  public static QuestionsManagerViewModel newInstance(SavedStateHandle savedStateHandle,
      QuestionsUseCases questionsUseCases,
      GetSessionXpLimitationUseCase getSessionXpLimitationUseCase,
      GetQuestionsDataResourcesUseCase getQuestionsDataResourcesUseCase,
      DownloadManager downloadManager,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase,
      Screen.QuestionsManager.Contracts screenContracts, SetAppStateUseCase setAppStateUseCase,
      CoroutineScope externalScope) {
    return new QuestionsManagerViewModel(savedStateHandle, questionsUseCases, getSessionXpLimitationUseCase, getQuestionsDataResourcesUseCase, downloadManager, getBoosterRemainingTimeUseCase, screenContracts, setAppStateUseCase, externalScope);
  }
}
