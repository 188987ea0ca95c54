/*
 * Produces SortLeitnerDictionariesUseCase instances wired with the use cases that read and write
 * app state. Providers for both are kept from construction. get() pulls one of each and forwards
 * them to newInstance, which calls the constructor. The javax.inject overload of create adapts its
 * arguments through Providers.asDaggerProvider before reaching the same constructor as the Dagger
 * overload.
 */
package valsalio.amooz.feature_leitner.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class SortLeitnerDictionariesUseCase_Factory implements Factory<SortLeitnerDictionariesUseCase> {
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  public SortLeitnerDictionariesUseCase_Factory(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
  }

  /**
   * Both providers are asked on every call, and a new use case is built each time; no result is
   * kept.
   */
  @Override
  public SortLeitnerDictionariesUseCase get() {
    return newInstance(getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get());
  }

  /**
   * Converting here lets the rest of the class deal with a single provider type.
   */
  public static SortLeitnerDictionariesUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new SortLeitnerDictionariesUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider));
  }

  public static SortLeitnerDictionariesUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new SortLeitnerDictionariesUseCase_Factory(getAppStateUseCaseProvider, setAppStateUseCaseProvider);
  }

  /**
   * Usable without providers when the two app state use cases are already in hand.
   */
  public static SortLeitnerDictionariesUseCase newInstance(GetAppStateUseCase getAppStateUseCase,
      SetAppStateUseCase setAppStateUseCase) {
    return new SortLeitnerDictionariesUseCase(getAppStateUseCase, setAppStateUseCase);
  }
}
