/*
 * Builds QuizImpl from three app-state use cases (set, get and remove) and a coroutine scope. The
 * providers are stored at construction, and each get() resolves all four once and passes them to
 * newInstance in that order. There is no member-injection step, so an object from newInstance is
 * as complete as one from get().
 */
package valsalio.amooz.feature_question_data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.RemoveAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class QuizImpl_Factory implements Factory<QuizImpl> {
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider;

  /**
   * The scope is handed to QuizImpl unchanged; this factory does not start or cancel anything in
   * it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the providers without resolving them, so no use case or scope is created until get()
   * runs.
   */
  public QuizImpl_Factory(Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.removeAppStateUseCaseProvider = removeAppStateUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public QuizImpl get() {
    // Each call produces a new QuizImpl. Whether two QuizImpl objects share a use case or scope
    // depends on how those providers are bound.
    return newInstance(setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), removeAppStateUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the fields keep the
   * dagger.internal.Provider type.
   */
  public static QuizImpl_Factory create(
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new QuizImpl_Factory(Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(removeAppStateUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  /**
   * Passes dagger.internal providers through unwrapped, in the same order as the constructor.
   */
  public static QuizImpl_Factory create(Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new QuizImpl_Factory(setAppStateUseCaseProvider, getAppStateUseCaseProvider, removeAppStateUseCaseProvider, coroutineScopeProvider);
  }

  /**
   * Direct constructor call with the argument order set, get, remove, then scope. Callers must
   * keep that order because three parameters are use cases with similar roles.
   */
  public static QuizImpl newInstance(SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase, RemoveAppStateUseCase removeAppStateUseCase,
      CoroutineScope coroutineScope) {
    return new QuizImpl(setAppStateUseCase, getAppStateUseCase, removeAppStateUseCase, coroutineScope);
  }
}
