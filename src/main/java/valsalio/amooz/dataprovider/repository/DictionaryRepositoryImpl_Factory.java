/*
 * Builds DictionaryRepositoryImpl objects from a DictionaryLocalDataSource and a
 * DictionaryDbFactory. On every get call the two values are drawn from separate providers and
 * passed to newInstance in that order, producing a new repository each time. The factory stores
 * only providers, so the lifetime of the local source and the database factory is decided by
 * whoever supplies those providers.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.di.DictionaryDbFactory;
import valsalio.amooz.dataprovider_api.data_sourse.db.DictionaryLocalDataSource;

public final class DictionaryRepositoryImpl_Factory implements Factory<DictionaryRepositoryImpl> {
  private final Provider<DictionaryLocalDataSource> dbProvider;

  /**
   * Provider of the DictionaryDbFactory handed to the repository as its second argument.
   */
  private final Provider<DictionaryDbFactory> dictionaryDbFactoryProvider;

  public DictionaryRepositoryImpl_Factory(Provider<DictionaryLocalDataSource> dbProvider,
      Provider<DictionaryDbFactory> dictionaryDbFactoryProvider) {
    this.dbProvider = dbProvider;
    this.dictionaryDbFactoryProvider = dictionaryDbFactoryProvider;
  }

  @Override
  public DictionaryRepositoryImpl get() {
    return newInstance(dbProvider.get(), dictionaryDbFactoryProvider.get());
  }

  public static DictionaryRepositoryImpl_Factory create(
      javax.inject.Provider<DictionaryLocalDataSource> dbProvider,
      javax.inject.Provider<DictionaryDbFactory> dictionaryDbFactoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so both create
    // overloads store the same field type.
    return new DictionaryRepositoryImpl_Factory(Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(dictionaryDbFactoryProvider));
  }

  public static DictionaryRepositoryImpl_Factory create(
      Provider<DictionaryLocalDataSource> dbProvider,
      Provider<DictionaryDbFactory> dictionaryDbFactoryProvider) {
    return new DictionaryRepositoryImpl_Factory(dbProvider, dictionaryDbFactoryProvider);
  }

  public static DictionaryRepositoryImpl newInstance(DictionaryLocalDataSource db,
      DictionaryDbFactory dictionaryDbFactory) {
    return new DictionaryRepositoryImpl(db, dictionaryDbFactory);
  }
}
