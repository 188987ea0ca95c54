/*
 * Creates LogoutRepositoryImpl from two data providers, one for sync and one for core data, each
 * supplied by its own provider. get() resolves both on every call and passes them to newInstance,
 * so each call constructs a new repository. The create overloads differ only in whether they
 * receive javax.inject or Dagger providers.
 */
package valsalio.amooz.feature_settings_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.CoreDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class LogoutRepositoryImpl_Factory implements Factory<LogoutRepositoryImpl> {
  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<CoreDataProvider> coreProvider;

  public LogoutRepositoryImpl_Factory(Provider<SyncDataProvider> syncProvider,
      Provider<CoreDataProvider> coreProvider) {
    this.syncProvider = syncProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public LogoutRepositoryImpl get() {
    // The sync provider is resolved before the core provider, in the constructor's parameter
    // order.
    return newInstance(syncProvider.get(), coreProvider.get());
  }

  public static LogoutRepositoryImpl_Factory create(
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<CoreDataProvider> coreProvider) {
    // Wraps both javax.inject providers, keeping the sync and core order the constructor expects.
    return new LogoutRepositoryImpl_Factory(Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(coreProvider));
  }

  public static LogoutRepositoryImpl_Factory create(Provider<SyncDataProvider> syncProvider,
      Provider<CoreDataProvider> coreProvider) {
    return new LogoutRepositoryImpl_Factory(syncProvider, coreProvider);
  }

  /**
   * Builds the repository from already resolved sync and core data providers, in that order.
   */
  public static LogoutRepositoryImpl newInstance(SyncDataProvider sync, CoreDataProvider core) {
    return new LogoutRepositoryImpl(sync, core);
  }
}
