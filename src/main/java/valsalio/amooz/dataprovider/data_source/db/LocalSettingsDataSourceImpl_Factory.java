/*
 * Creates LocalSettingsDataSourceImpl from three DAOs for daily goals, settings and app version
 * checks. The providers are supplied once through create and kept in final fields. Each get() call
 * draws one DAO from each provider, and newInstance passes them in that order to the constructor,
 * so every call produces a new data source.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.AppVersionCheckDao;
import valsalio.amooz.dataprovider.db.dao.DailyGoalDao;
import valsalio.amooz.dataprovider.db.dao.SettingsDao;

public final class LocalSettingsDataSourceImpl_Factory implements Factory<LocalSettingsDataSourceImpl> {
  private final Provider<DailyGoalDao> dailyGoalDaoProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  /**
   * Supplies the third and last constructor argument.
   */
  private final Provider<AppVersionCheckDao> appVersionCheckDaoProvider;

  public LocalSettingsDataSourceImpl_Factory(Provider<DailyGoalDao> dailyGoalDaoProvider,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<AppVersionCheckDao> appVersionCheckDaoProvider) {
    this.dailyGoalDaoProvider = dailyGoalDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.appVersionCheckDaoProvider = appVersionCheckDaoProvider;
  }

  /**
   * Queries the dailyGoal, settings and appVersionCheck providers in sequence, matching
   * newInstance's parameter order; an exception from any of them leaves nothing constructed.
   */
  @Override
  public LocalSettingsDataSourceImpl get() {
    return newInstance(dailyGoalDaoProvider.get(), settingsDaoProvider.get(), appVersionCheckDaoProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider via Providers.asDaggerProvider before storing it.
   */
  public static LocalSettingsDataSourceImpl_Factory create(
      javax.inject.Provider<DailyGoalDao> dailyGoalDaoProvider,
      javax.inject.Provider<SettingsDao> settingsDaoProvider,
      javax.inject.Provider<AppVersionCheckDao> appVersionCheckDaoProvider) {
    return new LocalSettingsDataSourceImpl_Factory(Providers.asDaggerProvider(dailyGoalDaoProvider), Providers.asDaggerProvider(settingsDaoProvider), Providers.asDaggerProvider(appVersionCheckDaoProvider));
  }

  public static LocalSettingsDataSourceImpl_Factory create(Provider<DailyGoalDao> dailyGoalDaoProvider,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<AppVersionCheckDao> appVersionCheckDaoProvider) {
    return new LocalSettingsDataSourceImpl_Factory(dailyGoalDaoProvider, settingsDaoProvider, appVersionCheckDaoProvider);
  }

  /**
   * Direct construction path shared with get(), usable wherever the three DAOs are already
   * available.
   */
  public static LocalSettingsDataSourceImpl newInstance(DailyGoalDao dailyGoalDao,
      SettingsDao settingsDao, AppVersionCheckDao appVersionCheckDao) {
    return new LocalSettingsDataSourceImpl(dailyGoalDao, settingsDao, appVersionCheckDao);
  }
}
