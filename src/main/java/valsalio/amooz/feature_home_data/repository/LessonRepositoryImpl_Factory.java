/*
 * Creates LessonRepositoryImpl objects from a course data provider, a sync data provider and a
 * date provider, each pulled from its provider only at get() time. Either create overload yields
 * the same factory, and the javax.inject variant wraps its arguments first. get() and the static
 * newInstance share one construction path.
 */
package valsalio.amooz.feature_home_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.DateProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LessonRepositoryImpl_Factory implements Factory<LessonRepositoryImpl> {
  private final Provider<CourseDataProvider> apiProvider;

  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<DateProvider> dateProvider;

  // Only keeps the three providers, and nothing is resolved here.
  public LessonRepositoryImpl_Factory(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<DateProvider> dateProvider) {
    this.apiProvider = apiProvider;
    this.syncProvider = syncProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public LessonRepositoryImpl get() {
    // Resolves api, sync and date in constructor order and builds a new repository on every call.
    // A single shared instance would have to come from scoping outside this class.
    return newInstance(apiProvider.get(), syncProvider.get(), dateProvider.get());
  }

  public static LessonRepositoryImpl_Factory create(
      javax.inject.Provider<CourseDataProvider> apiProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<DateProvider> dateProvider) {
    return new LessonRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(dateProvider));
  }

  public static LessonRepositoryImpl_Factory create(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<DateProvider> dateProvider) {
    return new LessonRepositoryImpl_Factory(apiProvider, syncProvider, dateProvider);
  }

  public static LessonRepositoryImpl newInstance(CourseDataProvider api, SyncDataProvider sync,
      DateProvider date) {
    return new LessonRepositoryImpl(api, sync, date);
  }
}
