/*
 * Supplies CoreRepositoryImpl instances built from a CashDatabases object and a SyncDataProvider.
 * get pulls one value from each provider per call and constructs a new repository through
 * newInstance. The factory holds only the providers, so any sharing of the database or sync
 * objects comes from how those providers were created.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.CashDatabases;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class CoreRepositoryImpl_Factory implements Factory<CoreRepositoryImpl> {
  private final Provider<CashDatabases> dbProvider;

  /**
   * Provider of the SyncDataProvider passed as the repository's second constructor argument.
   */
  private final Provider<SyncDataProvider> dcProvider;

  public CoreRepositoryImpl_Factory(Provider<CashDatabases> dbProvider,
      Provider<SyncDataProvider> dcProvider) {
    this.dbProvider = dbProvider;
    this.dcProvider = dcProvider;
  }

  @Override
  public CoreRepositoryImpl get() {
    return newInstance(dbProvider.get(), dcProvider.get());
  }

  public static CoreRepositoryImpl_Factory create(javax.inject.Provider<CashDatabases> dbProvider,
      javax.inject.Provider<SyncDataProvider> dcProvider) {
    // Wraps both javax.inject providers to match the stored field type.
    return new CoreRepositoryImpl_Factory(Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(dcProvider));
  }

  public static CoreRepositoryImpl_Factory create(Provider<CashDatabases> dbProvider,
      Provider<SyncDataProvider> dcProvider) {
    return new CoreRepositoryImpl_Factory(dbProvider, dcProvider);
  }

  public static CoreRepositoryImpl newInstance(CashDatabases db, SyncDataProvider dc) {
    return new CoreRepositoryImpl(db, dc);
  }
}
