/*
 * Assembles CourseRepositoryImpl from five collaborators: a remote course data source, a local
 * course data source, a SyncDataProvider, a ResourceProvider and an AppStateDataProvider. Each one
 * lives behind its own provider field. get resolves all five in declaration order and passes them
 * positionally to newInstance, which calls the repository constructor in the same order.
 * Reordering one parameter list without the others breaks the call. Each get call builds a new
 * repository.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.data_sourse.db.CourseLocalDataSource;
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.CourseRemoteDataSource;
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider;
import valsalio.amooz.dataprovider_api.repository.ResourceProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class CourseRepositoryImpl_Factory implements Factory<CourseRepositoryImpl> {
  private final Provider<CourseRemoteDataSource> apiProvider;

  private final Provider<CourseLocalDataSource> dbProvider;

  private final Provider<SyncDataProvider> syncProvider;

  /**
   * Supplies the ResourceProvider that becomes the repository's r argument.
   */
  private final Provider<ResourceProvider> rProvider;

  private final Provider<AppStateDataProvider> appStateProvider;

  public CourseRepositoryImpl_Factory(Provider<CourseRemoteDataSource> apiProvider,
      Provider<CourseLocalDataSource> dbProvider, Provider<SyncDataProvider> syncProvider,
      Provider<ResourceProvider> rProvider, Provider<AppStateDataProvider> appStateProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.syncProvider = syncProvider;
    this.rProvider = rProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public CourseRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get(), syncProvider.get(), rProvider.get(), appStateProvider.get());
  }

  public static CourseRepositoryImpl_Factory create(
      javax.inject.Provider<CourseRemoteDataSource> apiProvider,
      javax.inject.Provider<CourseLocalDataSource> dbProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<ResourceProvider> rProvider,
      javax.inject.Provider<AppStateDataProvider> appStateProvider) {
    // Each of the five javax.inject providers is adapted with Providers.asDaggerProvider before
    // reaching the constructor.
    return new CourseRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(rProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static CourseRepositoryImpl_Factory create(Provider<CourseRemoteDataSource> apiProvider,
      Provider<CourseLocalDataSource> dbProvider, Provider<SyncDataProvider> syncProvider,
      Provider<ResourceProvider> rProvider, Provider<AppStateDataProvider> appStateProvider) {
    return new CourseRepositoryImpl_Factory(apiProvider, dbProvider, syncProvider, rProvider, appStateProvider);
  }

  /**
   * The five resolved collaborators are handed to the constructor unchanged, in the order api, db,
   * sync, r, appState.
   */
  public static CourseRepositoryImpl newInstance(CourseRemoteDataSource api,
      CourseLocalDataSource db, SyncDataProvider sync, ResourceProvider r,
      AppStateDataProvider appState) {
    return new CourseRepositoryImpl(api, db, sync, r, appState);
  }
}
