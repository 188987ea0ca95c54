/*
 * Supplies LocalDictionaryDataSourceImpl objects to Dagger, each built around a DictionaryDao
 * fetched from the stored provider when get() is called.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.DictionaryDao;

public final class LocalDictionaryDataSourceImpl_Factory implements Factory<LocalDictionaryDataSourceImpl> {
  private final Provider<DictionaryDao> dictionaryDaoProvider;

  public LocalDictionaryDataSourceImpl_Factory(Provider<DictionaryDao> dictionaryDaoProvider) {
    this.dictionaryDaoProvider = dictionaryDaoProvider;
  }

  @Override
  public LocalDictionaryDataSourceImpl get() {
    // A new data source is constructed on every get() call; whether the DAO inside it is shared
    // depends on how its provider is bound.
    return newInstance(dictionaryDaoProvider.get());
  }

  public static LocalDictionaryDataSourceImpl_Factory create(
      javax.inject.Provider<DictionaryDao> dictionaryDaoProvider) {
    // Wraps the javax.inject provider so that the factory only ever holds Dagger's Provider type.
    return new LocalDictionaryDataSourceImpl_Factory(Providers.asDaggerProvider(dictionaryDaoProvider));
  }

  public static LocalDictionaryDataSourceImpl_Factory create(
      Provider<DictionaryDao> dictionaryDaoProvider) {
    return new LocalDictionaryDataSourceImpl_Factory(dictionaryDaoProvider);
  }

  public static LocalDictionaryDataSourceImpl newInstance(DictionaryDao dictionaryDao) {
    return new LocalDictionaryDataSourceImpl(dictionaryDao);
  }
}
