/*
 * Builds GetChangedDailyQuestUseCase objects for Dagger out of two other use cases, one that reads
 * the app's to-day state and one that sets it. The factory holds a provider for each. On every get
 * it resolves both, the read use case first and the set use case second, and hands them to the
 * constructor. The create overloads accept either javax.inject or Dagger providers, and
 * newInstance takes use cases that are already resolved.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.usecase.GetAppToDayStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppToDayStateUseCase;

public final class GetChangedDailyQuestUseCase_Factory implements Factory<GetChangedDailyQuestUseCase> {
  private final Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider;

  private final Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider;

  public GetChangedDailyQuestUseCase_Factory(
      Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider,
      Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider) {
    // Neither provider is null-checked; a missing one surfaces as a NullPointerException on the
    // first get.
    this.getAppToDayStateUseCaseProvider = getAppToDayStateUseCaseProvider;
    this.setAppToDayStateUseCaseProvider = setAppToDayStateUseCaseProvider;
  }

  @Override
  public GetChangedDailyQuestUseCase get() {
    // Both providers are queried on every call and a new use case is built each time. If the read
    // provider throws, the set provider is never asked.
    return newInstance(getAppToDayStateUseCaseProvider.get(), setAppToDayStateUseCaseProvider.get());
  }

  public static GetChangedDailyQuestUseCase_Factory create(
      javax.inject.Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider,
      javax.inject.Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider) {
    // Each javax.inject provider is converted with Providers.asDaggerProvider before construction.
    return new GetChangedDailyQuestUseCase_Factory(Providers.asDaggerProvider(getAppToDayStateUseCaseProvider), Providers.asDaggerProvider(setAppToDayStateUseCaseProvider));
  }

  public static GetChangedDailyQuestUseCase_Factory create(
      Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider,
      Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider) {
    return new GetChangedDailyQuestUseCase_Factory(getAppToDayStateUseCaseProvider, setAppToDayStateUseCaseProvider);
  }

  /**
   * The argument order, read use case then set use case, matches the constructor call below.
   */
  public static GetChangedDailyQuestUseCase newInstance(
      GetAppToDayStateUseCase getAppToDayStateUseCase,
      SetAppToDayStateUseCase setAppToDayStateUseCase) {
    return new GetChangedDailyQuestUseCase(getAppToDayStateUseCase, setAppToDayStateUseCase);
  }
}
