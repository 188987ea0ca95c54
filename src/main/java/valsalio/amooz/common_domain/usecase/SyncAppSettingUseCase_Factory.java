/*
 * Supplies SyncAppSettingUseCase objects to Dagger, building each one around an
 * AppSettingsRepository taken from a held provider.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.common_domain.api.AppSettingsRepository;

public final class SyncAppSettingUseCase_Factory implements Factory<SyncAppSettingUseCase> {
  private final Provider<AppSettingsRepository> repoProvider;

  public SyncAppSettingUseCase_Factory(Provider<AppSettingsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SyncAppSettingUseCase get() {
    // Asks the provider for a repository on every call and wraps it in a new use case, so no use
    // case is cached here.
    return newInstance(repoProvider.get());
  }

  public static SyncAppSettingUseCase_Factory create(
      Provider<AppSettingsRepository> repoProvider) {
    return new SyncAppSettingUseCase_Factory(repoProvider);
  }

  public static SyncAppSettingUseCase newInstance(AppSettingsRepository repo) {
    return new SyncAppSettingUseCase(repo);
  }
}
