/*
 * Builds AIResponseReviewScreenViewModel in two steps. First the constructor runs with an
 * EvaluateStudentResponseUseCase and a SavedStateHandle. Then a NetworkConnectivityObserver is set
 * through BaseViewModel's members injector. All three dependencies come from providers held by the
 * factory and are fetched anew on each get. The create overloads accept either javax.inject or
 * Dagger providers, and wrap the former.
 */
package valsalio.amooz.feature_question.screen.aiResponseReview;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_question_domain.use_case.EvaluateStudentResponseUseCase;

public final class AIResponseReviewScreenViewModel_Factory implements Factory<AIResponseReviewScreenViewModel> {
  private final Provider<EvaluateStudentResponseUseCase> evaluateStudentResponseUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AIResponseReviewScreenViewModel_Factory(
      Provider<EvaluateStudentResponseUseCase> evaluateStudentResponseUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.evaluateStudentResponseUseCaseProvider = evaluateStudentResponseUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public AIResponseReviewScreenViewModel get() {
    // newInstance only runs the constructor, so the observer from this factory's provider is not
    // yet assigned while the constructor executes.
    AIResponseReviewScreenViewModel instance = newInstance(evaluateStudentResponseUseCaseProvider.get(), savedStateHandleProvider.get());
    // Field injection has to come after construction because it needs a live instance; without
    // this line the returned view model would never receive its observer from this factory.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static AIResponseReviewScreenViewModel_Factory create(
      javax.inject.Provider<EvaluateStudentResponseUseCase> evaluateStudentResponseUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AIResponseReviewScreenViewModel_Factory(Providers.asDaggerProvider(evaluateStudentResponseUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static AIResponseReviewScreenViewModel_Factory create(
      Provider<EvaluateStudentResponseUseCase> evaluateStudentResponseUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AIResponseReviewScreenViewModel_Factory(evaluateStudentResponseUseCaseProvider, savedStateHandleProvider, networkConnectivityObserverProvider);
  }

  /**
   * Unlike get, this does no member injection. A caller using it directly must set the
   * NetworkConnectivityObserver itself, for example through
   * AIResponseReviewScreenViewModel_MembersInjector.
   */
  public static AIResponseReviewScreenViewModel newInstance(
      EvaluateStudentResponseUseCase evaluateStudentResponseUseCase,
      SavedStateHandle savedStateHandle) {
    return new AIResponseReviewScreenViewModel(evaluateStudentResponseUseCase, savedStateHandle);
  }
}
