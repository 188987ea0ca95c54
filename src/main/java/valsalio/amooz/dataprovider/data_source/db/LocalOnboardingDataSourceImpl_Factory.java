/*
 * Builds LocalOnboardingDataSourceImpl from a single OnboardingDao provider. create stores the
 * provider, get() fetches one DAO from it per call, and newInstance passes that DAO to the
 * constructor, so every get() returns a new data source object.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.OnboardingDao;

public final class LocalOnboardingDataSourceImpl_Factory implements Factory<LocalOnboardingDataSourceImpl> {
  private final Provider<OnboardingDao> onboardingDaoProvider;

  public LocalOnboardingDataSourceImpl_Factory(Provider<OnboardingDao> onboardingDaoProvider) {
    this.onboardingDaoProvider = onboardingDaoProvider;
  }

  @Override
  public LocalOnboardingDataSourceImpl get() {
    return newInstance(onboardingDaoProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider; the other overload takes a
   * dagger.internal.Provider as is.
   */
  public static LocalOnboardingDataSourceImpl_Factory create(
      javax.inject.Provider<OnboardingDao> onboardingDaoProvider) {
    return new LocalOnboardingDataSourceImpl_Factory(Providers.asDaggerProvider(onboardingDaoProvider));
  }

  public static LocalOnboardingDataSourceImpl_Factory create(
      Provider<OnboardingDao> onboardingDaoProvider) {
    return new LocalOnboardingDataSourceImpl_Factory(onboardingDaoProvider);
  }

  public static LocalOnboardingDataSourceImpl newInstance(OnboardingDao onboardingDao) {
    return new LocalOnboardingDataSourceImpl(onboardingDao);
  }
}
