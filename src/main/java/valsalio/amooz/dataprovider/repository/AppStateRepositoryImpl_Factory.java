/*
 * Builds AppStateRepositoryImpl objects from an AppStateDao and a DateProvider, each supplied
 * through a provider field. Every get call reads both providers and constructs a fresh repository
 * via newInstance, passing the DAO first and the date source second, matching the constructor.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.AppStateDao;
import valsalio.amooz.dataprovider_api.repository.DateProvider;

public final class AppStateRepositoryImpl_Factory implements Factory<AppStateRepositoryImpl> {
  private final Provider<AppStateDao> dbProvider;

  /**
   * Named dateProvider but holds a provider of DateProvider, so get calls its get to obtain the
   * DateProvider itself.
   */
  private final Provider<DateProvider> dateProvider;

  public AppStateRepositoryImpl_Factory(Provider<AppStateDao> dbProvider,
      Provider<DateProvider> dateProvider) {
    this.dbProvider = dbProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public AppStateRepositoryImpl get() {
    return newInstance(dbProvider.get(), dateProvider.get());
  }

  public static AppStateRepositoryImpl_Factory create(javax.inject.Provider<AppStateDao> dbProvider,
      javax.inject.Provider<DateProvider> dateProvider) {
    // Converts both javax.inject providers before delegating to the constructor.
    return new AppStateRepositoryImpl_Factory(Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(dateProvider));
  }

  public static AppStateRepositoryImpl_Factory create(Provider<AppStateDao> dbProvider,
      Provider<DateProvider> dateProvider) {
    return new AppStateRepositoryImpl_Factory(dbProvider, dateProvider);
  }

  public static AppStateRepositoryImpl newInstance(AppStateDao db, DateProvider date) {
    return new AppStateRepositoryImpl(db, date);
  }
}
