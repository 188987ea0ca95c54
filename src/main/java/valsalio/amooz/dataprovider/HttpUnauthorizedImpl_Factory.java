/*
 * Builds HttpUnauthorizedImpl instances for Dagger, passing each one a RegisterLocalDataSource
 * taken from the held provider.
 */
package valsalio.amooz.dataprovider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.data_sourse.db.RegisterLocalDataSource;

public final class HttpUnauthorizedImpl_Factory implements Factory<HttpUnauthorizedImpl> {
  private final Provider<RegisterLocalDataSource> dbProvider;

  public HttpUnauthorizedImpl_Factory(Provider<RegisterLocalDataSource> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HttpUnauthorizedImpl get() {
    // The data source is requested anew on every get(), and newInstance always constructs a new
    // object, so one factory can yield many instances.
    return newInstance(dbProvider.get());
  }

  public static HttpUnauthorizedImpl_Factory create(
      javax.inject.Provider<RegisterLocalDataSource> dbProvider) {
    // Adapts a javax.inject provider to Dagger's own Provider type before storing it.
    return new HttpUnauthorizedImpl_Factory(Providers.asDaggerProvider(dbProvider));
  }

  public static HttpUnauthorizedImpl_Factory create(
      Provider<RegisterLocalDataSource> dbProvider) {
    return new HttpUnauthorizedImpl_Factory(dbProvider);
  }

  public static HttpUnauthorizedImpl newInstance(RegisterLocalDataSource db) {
    return new HttpUnauthorizedImpl(db);
  }
}
