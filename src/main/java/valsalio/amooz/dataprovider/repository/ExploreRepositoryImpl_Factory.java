/*
 * Constructs ExploreRepositoryImpl instances from a remote explore data source, a local explore
 * data source and an AppStateDataProvider. Callers obtain the factory from one of two create
 * overloads: one adapts javax.inject providers and the other takes internal providers directly,
 * and both end in the same constructor. get asks each of the three providers for a value on every
 * call and passes them to newInstance in api, db, appState order, so each call returns a new
 * repository.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.data_sourse.db.ExploreLocalDataSource;
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ExploreRemoteDataSource;
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider;

public final class ExploreRepositoryImpl_Factory implements Factory<ExploreRepositoryImpl> {
  private final Provider<ExploreRemoteDataSource> apiProvider;

  private final Provider<ExploreLocalDataSource> dbProvider;

  /**
   * Provider for the AppStateDataProvider, the repository's third constructor argument.
   */
  private final Provider<AppStateDataProvider> appStateProvider;

  public ExploreRepositoryImpl_Factory(Provider<ExploreRemoteDataSource> apiProvider,
      Provider<ExploreLocalDataSource> dbProvider, Provider<AppStateDataProvider> appStateProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public ExploreRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get(), appStateProvider.get());
  }

  public static ExploreRepositoryImpl_Factory create(
      javax.inject.Provider<ExploreRemoteDataSource> apiProvider,
      javax.inject.Provider<ExploreLocalDataSource> dbProvider,
      javax.inject.Provider<AppStateDataProvider> appStateProvider) {
    return new ExploreRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static ExploreRepositoryImpl_Factory create(
      Provider<ExploreRemoteDataSource> apiProvider, Provider<ExploreLocalDataSource> dbProvider,
      Provider<AppStateDataProvider> appStateProvider) {
    return new ExploreRepositoryImpl_Factory(apiProvider, dbProvider, appStateProvider);
  }

  /**
   * Use this when all three collaborators are already resolved, since it skips the providers
   * entirely.
   */
  public static ExploreRepositoryImpl newInstance(ExploreRemoteDataSource api, ExploreLocalDataSource db,
      AppStateDataProvider appState) {
    return new ExploreRepositoryImpl(api, db, appState);
  }
}
