/*
 * Supplies ProgressRepositoryImpl objects built from a course data provider and a sync data
 * provider, both resolved when get() is called. The javax.inject create overload wraps both
 * providers with Providers.asDaggerProvider, and then both overloads reach the same constructor.
 */
package valsalio.amooz.feature_home_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgressRepositoryImpl_Factory implements Factory<ProgressRepositoryImpl> {
  private final Provider<CourseDataProvider> apiProvider;

  private final Provider<SyncDataProvider> syncProvider;

  public ProgressRepositoryImpl_Factory(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider) {
    this.apiProvider = apiProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public ProgressRepositoryImpl get() {
    // Each call fetches both dependencies and constructs a new repository, and nothing is cached
    // in this class.
    return newInstance(apiProvider.get(), syncProvider.get());
  }

  public static ProgressRepositoryImpl_Factory create(
      javax.inject.Provider<CourseDataProvider> apiProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider) {
    return new ProgressRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(syncProvider));
  }

  public static ProgressRepositoryImpl_Factory create(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider) {
    return new ProgressRepositoryImpl_Factory(apiProvider, syncProvider);
  }

  // This is the same construction path get() uses, available to callers that already hold both
  // dependencies.
  public static ProgressRepositoryImpl newInstance(CourseDataProvider api, SyncDataProvider sync) {
    return new ProgressRepositoryImpl(api, sync);
  }
}
