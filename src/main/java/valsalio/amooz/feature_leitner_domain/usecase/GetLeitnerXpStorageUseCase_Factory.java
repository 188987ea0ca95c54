/*
 * Builds GetLeitnerXpStorageUseCase from three providers: one use case that sets app state, one
 * that reads app state, and a coroutine scope. All three are stored at construction and resolved
 * only in get(), once each per call, in setter, getter, scope order to match the constructor.
 * AddLeitnerExperienceUseCase_Factory in this document takes a provider of this same use case
 * type, so building that use case also needs one of these instances.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class GetLeitnerXpStorageUseCase_Factory implements Factory<GetLeitnerXpStorageUseCase> {
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public GetLeitnerXpStorageUseCase_Factory(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public GetLeitnerXpStorageUseCase get() {
    // The setter comes before the getter here because the use case's constructor takes them in
    // that order. Swapping them would not compile, since the two have different types.
    return newInstance(setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  public static GetLeitnerXpStorageUseCase_Factory create(
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Each javax.inject provider is wrapped so that the fields always hold dagger.internal
    // providers.
    return new GetLeitnerXpStorageUseCase_Factory(Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static GetLeitnerXpStorageUseCase_Factory create(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new GetLeitnerXpStorageUseCase_Factory(setAppStateUseCaseProvider, getAppStateUseCaseProvider, coroutineScopeProvider);
  }

  /**
   * Builds the use case directly from ready state use cases and a scope, without going through the
   * providers.
   */
  public static GetLeitnerXpStorageUseCase newInstance(SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase, CoroutineScope coroutineScope) {
    return new GetLeitnerXpStorageUseCase(setAppStateUseCase, getAppStateUseCase, coroutineScope);
  }
}
