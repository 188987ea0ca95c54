/*
 * Creates ChallengesRepositoryImpl objects from a StudentRemoteDataSource and a
 * ChallengeLocalDataSource. A caller gets the factory through create, which accepts either
 * javax.inject or internal providers. get then resolves both and forwards them to newInstance, so
 * each call makes a new repository with whatever instances the providers return at that moment.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.data_sourse.db.ChallengeLocalDataSource;
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentRemoteDataSource;

public final class ChallengesRepositoryImpl_Factory implements Factory<ChallengesRepositoryImpl> {
  /**
   * Provides the StudentRemoteDataSource that becomes the repository's api argument.
   */
  private final Provider<StudentRemoteDataSource> apiProvider;

  private final Provider<ChallengeLocalDataSource> dbProvider;

  public ChallengesRepositoryImpl_Factory(Provider<StudentRemoteDataSource> apiProvider,
      Provider<ChallengeLocalDataSource> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChallengesRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public static ChallengesRepositoryImpl_Factory create(
      javax.inject.Provider<StudentRemoteDataSource> apiProvider,
      javax.inject.Provider<ChallengeLocalDataSource> dbProvider) {
    return new ChallengesRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static ChallengesRepositoryImpl_Factory create(
      Provider<StudentRemoteDataSource> apiProvider, Provider<ChallengeLocalDataSource> dbProvider) {
    return new ChallengesRepositoryImpl_Factory(apiProvider, dbProvider);
  }

  public static ChallengesRepositoryImpl newInstance(StudentRemoteDataSource api,
      ChallengeLocalDataSource db) {
    // Both arguments go through unchanged, remote source first.
    return new ChallengesRepositoryImpl(api, db);
  }
}
