/*
 * Builds GetAppSettingUseCase objects around an AppSettingsRepository. On each call, get()
 * resolves the repository provider and builds a new use case, and newInstance is the one
 * constructor path for both injected and direct use.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppSettingsRepository;

public final class GetAppSettingUseCase_Factory implements Factory<GetAppSettingUseCase> {
  private final Provider<AppSettingsRepository> repoProvider;

  public GetAppSettingUseCase_Factory(Provider<AppSettingsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppSettingUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAppSettingUseCase_Factory create(
      javax.inject.Provider<AppSettingsRepository> repoProvider) {
    // Adapts a javax.inject provider to Dagger's internal provider type before storing it.
    return new GetAppSettingUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetAppSettingUseCase_Factory create(
      Provider<AppSettingsRepository> repoProvider) {
    return new GetAppSettingUseCase_Factory(repoProvider);
  }

  public static GetAppSettingUseCase newInstance(AppSettingsRepository repo) {
    return new GetAppSettingUseCase(repo);
  }
}
