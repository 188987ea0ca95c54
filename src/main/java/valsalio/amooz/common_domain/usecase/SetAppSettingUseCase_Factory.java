/*
 * Builds SetAppSettingUseCase objects around an AppSettingsRepository, the same repository type
 * that GetAppSettingUseCase_Factory takes. Each get() resolves the repository provider and builds
 * a new instance through newInstance.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppSettingsRepository;

public final class SetAppSettingUseCase_Factory implements Factory<SetAppSettingUseCase> {
  private final Provider<AppSettingsRepository> repoProvider;

  public SetAppSettingUseCase_Factory(Provider<AppSettingsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetAppSettingUseCase get() {
    // Nothing is cached, so the provider is asked for the repository again on every call.
    return newInstance(repoProvider.get());
  }

  public static SetAppSettingUseCase_Factory create(
      javax.inject.Provider<AppSettingsRepository> repoProvider) {
    return new SetAppSettingUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SetAppSettingUseCase_Factory create(
      Provider<AppSettingsRepository> repoProvider) {
    return new SetAppSettingUseCase_Factory(repoProvider);
  }

  public static SetAppSettingUseCase newInstance(AppSettingsRepository repo) {
    return new SetAppSettingUseCase(repo);
  }
}
