/*
 * Turns a SettingsDataProvider into the AppSettingsRepository by passing it to
 * AppModule.INSTANCE.provideSettingsRepository. get() resolves the data provider first and
 * forwards it. The static provideSettingsRepository performs the same step for a caller that
 * already holds one.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppSettingsRepository;
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;

public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  /**
   * Source of the SettingsDataProvider; it is read again on every get().
   */
  private final Provider<SettingsDataProvider> settProvider;

  public AppModule_ProvideSettingsRepositoryFactory(
      Provider<SettingsDataProvider> settProvider) {
    this.settProvider = settProvider;
  }

  @Override
  public AppSettingsRepository get() {
    return provideSettingsRepository(settProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(
      javax.inject.Provider<SettingsDataProvider> settProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new AppModule_ProvideSettingsRepositoryFactory(Providers.<SettingsDataProvider>asDaggerProvider(settProvider));
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(
      Provider<SettingsDataProvider> settProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(settProvider);
  }

  public static AppSettingsRepository provideSettingsRepository(SettingsDataProvider settProvider) {
    // Throws NullPointerException if the module yields null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsRepository(settProvider));
  }
}
