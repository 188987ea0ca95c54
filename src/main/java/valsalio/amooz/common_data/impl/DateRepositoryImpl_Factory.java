/*
 * Builds DateRepositoryImpl around a DateProvider. get() resolves the provider once per call and
 * passes the result to newInstance, so each call returns a new repository.
 */
package valsalio.amooz.common_data.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.DateProvider;

public final class DateRepositoryImpl_Factory implements Factory<DateRepositoryImpl> {
  private final Provider<DateProvider> dateProvider;

  public DateRepositoryImpl_Factory(Provider<DateProvider> dateProvider) {
    this.dateProvider = dateProvider;
  }

  @Override
  public DateRepositoryImpl get() {
    // Whether repeated calls share one DateProvider depends on the Provider given to create, not
    // on this factory.
    return newInstance(dateProvider.get());
  }

  public static DateRepositoryImpl_Factory create(javax.inject.Provider<DateProvider> dateProvider) {
    return new DateRepositoryImpl_Factory(Providers.asDaggerProvider(dateProvider));
  }

  public static DateRepositoryImpl_Factory create(Provider<DateProvider> dateProvider) {
    return new DateRepositoryImpl_Factory(dateProvider);
  }

  public static DateRepositoryImpl newInstance(DateProvider dateProvider) {
    return new DateRepositoryImpl(dateProvider);
  }
}
