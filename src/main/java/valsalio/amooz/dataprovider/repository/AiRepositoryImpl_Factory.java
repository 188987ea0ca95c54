/*
 * Constructs AiRepositoryImpl instances from a remote AI data source and a local AI data source.
 * get resolves both providers on every call and passes them to newInstance, remote first, so each
 * call yields a new repository. Whether the data sources themselves are shared depends on the
 * providers supplied.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.data_sourse.db.AiLocalDataSource;
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.AiRemoteDataSource;

public final class AiRepositoryImpl_Factory implements Factory<AiRepositoryImpl> {
  private final Provider<AiRemoteDataSource> apiProvider;

  private final Provider<AiLocalDataSource> dbProvider;

  public AiRepositoryImpl_Factory(Provider<AiRemoteDataSource> apiProvider,
      Provider<AiLocalDataSource> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public AiRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  /**
   * This overload accepts javax.inject providers and converts each with Providers.asDaggerProvider
   * before storing them.
   */
  public static AiRepositoryImpl_Factory create(javax.inject.Provider<AiRemoteDataSource> apiProvider,
      javax.inject.Provider<AiLocalDataSource> dbProvider) {
    return new AiRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static AiRepositoryImpl_Factory create(Provider<AiRemoteDataSource> apiProvider,
      Provider<AiLocalDataSource> dbProvider) {
    return new AiRepositoryImpl_Factory(apiProvider, dbProvider);
  }

  /**
   * Direct construction path for callers that already hold both data sources.
   */
  public static AiRepositoryImpl newInstance(AiRemoteDataSource api, AiLocalDataSource db) {
    return new AiRepositoryImpl(api, db);
  }
}
