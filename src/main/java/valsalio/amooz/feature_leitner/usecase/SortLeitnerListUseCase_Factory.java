/*
 * Supplies SortLeitnerListUseCase objects built from a GetAppStateUseCase and a
 * SetAppStateUseCase. The factory stores one provider for each. Every get() resolves both and
 * delegates to newInstance, which invokes the constructor. The create overloads differ only in
 * provider type: javax.inject providers are wrapped by Providers.asDaggerProvider, and Dagger ones
 * are stored unchanged.
 */
package valsalio.amooz.feature_leitner.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class SortLeitnerListUseCase_Factory implements Factory<SortLeitnerListUseCase> {
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  public SortLeitnerListUseCase_Factory(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
  }

  /**
   * A separate use case object comes back from each call; the app state use cases inside it are
   * shared only if their providers return the same instance.
   */
  @Override
  public SortLeitnerListUseCase get() {
    return newInstance(getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get());
  }

  /**
   * Adapting both arguments means get() never has to care which provider flavour the caller
   * supplied.
   */
  public static SortLeitnerListUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new SortLeitnerListUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider));
  }

  public static SortLeitnerListUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new SortLeitnerListUseCase_Factory(getAppStateUseCaseProvider, setAppStateUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, for code that already holds both app state use cases.
   */
  public static SortLeitnerListUseCase newInstance(GetAppStateUseCase getAppStateUseCase,
      SetAppStateUseCase setAppStateUseCase) {
    return new SortLeitnerListUseCase(getAppStateUseCase, setAppStateUseCase);
  }
}
