/*
 * Creates DailyGoalRepositoryImpl from a SettingsDataProvider taken from a provider. get()
 * resolves the provider on each call and passes the result to newInstance, so every call
 * constructs a new repository.
 */
package valsalio.amooz.feature_settings_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;

public final class DailyGoalRepositoryImpl_Factory implements Factory<DailyGoalRepositoryImpl> {
  private final Provider<SettingsDataProvider> settProvider;

  public DailyGoalRepositoryImpl_Factory(Provider<SettingsDataProvider> settProvider) {
    this.settProvider = settProvider;
  }

  @Override
  public DailyGoalRepositoryImpl get() {
    return newInstance(settProvider.get());
  }

  public static DailyGoalRepositoryImpl_Factory create(
      javax.inject.Provider<SettingsDataProvider> settProvider) {
    // Wraps the javax.inject provider so only a Dagger provider is stored.
    return new DailyGoalRepositoryImpl_Factory(Providers.asDaggerProvider(settProvider));
  }

  public static DailyGoalRepositoryImpl_Factory create(
      Provider<SettingsDataProvider> settProvider) {
    return new DailyGoalRepositoryImpl_Factory(settProvider);
  }

  /**
   * Builds the repository from an already resolved settings data provider.
   */
  public static DailyGoalRepositoryImpl newInstance(SettingsDataProvider sett) {
    return new DailyGoalRepositoryImpl(sett);
  }
}
