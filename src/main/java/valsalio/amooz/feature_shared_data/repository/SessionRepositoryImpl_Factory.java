/*
 * Builds SessionRepositoryImpl for Dagger from a sync data provider and a date provider. get pulls
 * one value from each held provider and passes both to the constructor through newInstance. Unlike
 * the view model factories, there is no member injection step, so get returns the constructed
 * object with nothing set on it afterwards.
 */
package valsalio.amooz.feature_shared_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.DateProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<DateProvider> dateProvider;

  public SessionRepositoryImpl_Factory(Provider<SyncDataProvider> syncProvider,
      Provider<DateProvider> dateProvider) {
    this.syncProvider = syncProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    return newInstance(syncProvider.get(), dateProvider.get());
  }

  /**
   * Wraps both javax.inject providers into Dagger's Provider type before building the factory; the
   * next overload takes Dagger providers as they are.
   */
  public static SessionRepositoryImpl_Factory create(
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<DateProvider> dateProvider) {
    return new SessionRepositoryImpl_Factory(Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(dateProvider));
  }

  public static SessionRepositoryImpl_Factory create(Provider<SyncDataProvider> syncProvider,
      Provider<DateProvider> dateProvider) {
    return new SessionRepositoryImpl_Factory(syncProvider, dateProvider);
  }

  public static SessionRepositoryImpl newInstance(SyncDataProvider syncProvider,
      DateProvider dateProvider) {
    return new SessionRepositoryImpl(syncProvider, dateProvider);
  }
}
