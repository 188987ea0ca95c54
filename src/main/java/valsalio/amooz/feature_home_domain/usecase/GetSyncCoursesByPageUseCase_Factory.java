/*
 * Supplies GetSyncCoursesByPageUseCase objects built on a CourseRepository; the provider is stored
 * at construction and read only when get() runs, which then calls newInstance.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.repository.CourseRepository;

public final class GetSyncCoursesByPageUseCase_Factory implements Factory<GetSyncCoursesByPageUseCase> {
  private final Provider<CourseRepository> repositoryProvider;

  public GetSyncCoursesByPageUseCase_Factory(Provider<CourseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSyncCoursesByPageUseCase get() {
    // Nothing is cached here: every get() call builds a fresh use case, and any sharing of the
    // repository comes from the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetSyncCoursesByPageUseCase_Factory create(
      javax.inject.Provider<CourseRepository> repositoryProvider) {
    // Wraps the javax.inject provider so both create overloads end in the same constructor.
    return new GetSyncCoursesByPageUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetSyncCoursesByPageUseCase_Factory create(
      Provider<CourseRepository> repositoryProvider) {
    return new GetSyncCoursesByPageUseCase_Factory(repositoryProvider);
  }

  public static GetSyncCoursesByPageUseCase newInstance(CourseRepository repository) {
    return new GetSyncCoursesByPageUseCase(repository);
  }
}
