/*
 * Supplies GetLeitnerSettingUseCase, which depends on GetAppStateUseCase and not on the lexeme
 * repository. The app state provider is stored at construction and resolved only inside get(),
 * once per call. The static newInstance builds the use case from a ready GetAppStateUseCase and
 * bypasses the provider.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;

public final class GetLeitnerSettingUseCase_Factory implements Factory<GetLeitnerSettingUseCase> {
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  public GetLeitnerSettingUseCase_Factory(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
  }

  @Override
  public GetLeitnerSettingUseCase get() {
    return newInstance(getAppStateUseCaseProvider.get());
  }

  public static GetLeitnerSettingUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    // Wraps the javax.inject provider so that get() only works with the dagger.internal type.
    return new GetLeitnerSettingUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider));
  }

  public static GetLeitnerSettingUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    return new GetLeitnerSettingUseCase_Factory(getAppStateUseCaseProvider);
  }

  public static GetLeitnerSettingUseCase newInstance(GetAppStateUseCase getAppStateUseCase) {
    return new GetLeitnerSettingUseCase(getAppStateUseCase);
  }
}
