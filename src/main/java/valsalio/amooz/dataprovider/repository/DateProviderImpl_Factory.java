/*
 * Creates DateProviderImpl objects backed by a TimeRemoteDataSource. Each get call resolves that
 * source from its provider and builds a new DateProviderImpl through newInstance. Either create
 * overload yields the same kind of factory.
 */
package valsalio.amooz.dataprovider.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.data_sourse.retrofit.TimeRemoteDataSource;

public final class DateProviderImpl_Factory implements Factory<DateProviderImpl> {
  private final Provider<TimeRemoteDataSource> apiProvider;

  public DateProviderImpl_Factory(Provider<TimeRemoteDataSource> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DateProviderImpl get() {
    return newInstance(apiProvider.get());
  }

  public static DateProviderImpl_Factory create(
      javax.inject.Provider<TimeRemoteDataSource> apiProvider) {
    // Adapts the javax.inject provider before storing it.
    return new DateProviderImpl_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static DateProviderImpl_Factory create(Provider<TimeRemoteDataSource> apiProvider) {
    return new DateProviderImpl_Factory(apiProvider);
  }

  public static DateProviderImpl newInstance(TimeRemoteDataSource api) {
    return new DateProviderImpl(api);
  }
}
