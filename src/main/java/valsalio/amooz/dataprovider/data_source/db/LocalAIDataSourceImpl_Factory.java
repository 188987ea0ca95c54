/*
 * Creates LocalAIDataSourceImpl objects, each wired to an MCashDao obtained from the provider at
 * the moment get() runs.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.MCashDao;

public final class LocalAIDataSourceImpl_Factory implements Factory<LocalAIDataSourceImpl> {
  private final Provider<MCashDao> cashDaoProvider;

  public LocalAIDataSourceImpl_Factory(Provider<MCashDao> cashDaoProvider) {
    this.cashDaoProvider = cashDaoProvider;
  }

  @Override
  public LocalAIDataSourceImpl get() {
    return newInstance(cashDaoProvider.get());
  }

  public static LocalAIDataSourceImpl_Factory create(
      javax.inject.Provider<MCashDao> cashDaoProvider) {
    // The javax.inject overload only wraps the provider, so both create paths end in the same
    // constructor.
    return new LocalAIDataSourceImpl_Factory(Providers.asDaggerProvider(cashDaoProvider));
  }

  public static LocalAIDataSourceImpl_Factory create(Provider<MCashDao> cashDaoProvider) {
    return new LocalAIDataSourceImpl_Factory(cashDaoProvider);
  }

  /**
   * Lets callers that already hold an MCashDao build the data source without a provider; get()
   * itself goes through here as well.
   */
  public static LocalAIDataSourceImpl newInstance(MCashDao cashDao) {
    return new LocalAIDataSourceImpl(cashDao);
  }
}
