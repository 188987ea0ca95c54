/*
 * Builds StoryRepositoryImpl objects for Dagger from three providers, one for each constructor
 * argument: a CourseDataProvider, a SyncDataProvider and an AppSettingsRepository. get() asks each
 * provider for its value and passes them to newInstance, which calls the constructor. The two
 * create overloads differ only in the provider type they accept, and both end with the same Dagger
 * provider fields.
 */
package valsalio.amooz.feature_story_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppSettingsRepository;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class StoryRepositoryImpl_Factory implements Factory<StoryRepositoryImpl> {
  private final Provider<CourseDataProvider> apiProvider;

  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<AppSettingsRepository> settProvider;

  public StoryRepositoryImpl_Factory(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<AppSettingsRepository> settProvider) {
    this.apiProvider = apiProvider;
    this.syncProvider = syncProvider;
    this.settProvider = settProvider;
  }

  @Override
  public StoryRepositoryImpl get() {
    // Nothing is cached here, so each call builds a new repository; any sharing has to come from
    // how the providers or the enclosing component are scoped. The arguments keep the constructor
    // order api, sync, sett.
    return newInstance(apiProvider.get(), syncProvider.get(), settProvider.get());
  }

  public static StoryRepositoryImpl_Factory create(
      javax.inject.Provider<CourseDataProvider> apiProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<AppSettingsRepository> settProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so it fits the Dagger Provider
    // fields.
    return new StoryRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(settProvider));
  }

  public static StoryRepositoryImpl_Factory create(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<AppSettingsRepository> settProvider) {
    return new StoryRepositoryImpl_Factory(apiProvider, syncProvider, settProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the repository without any
   * providers.
   */
  public static StoryRepositoryImpl newInstance(CourseDataProvider api, SyncDataProvider sync,
      AppSettingsRepository sett) {
    return new StoryRepositoryImpl(api, sync, sett);
  }
}
