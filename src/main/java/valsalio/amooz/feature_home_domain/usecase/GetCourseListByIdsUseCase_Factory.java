/*
 * Supplies GetCourseListByIdsUseCase objects backed by a CourseRepository that is resolved on each
 * get() call. GetAnalyzedSubCourseUseCase_Factory takes this use case through a provider. Both
 * create overloads build an identical factory, the javax.inject one after wrapping.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.repository.CourseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetCourseListByIdsUseCase_Factory implements Factory<GetCourseListByIdsUseCase> {
  private final Provider<CourseRepository> repositoryProvider;

  public GetCourseListByIdsUseCase_Factory(Provider<CourseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseListByIdsUseCase get() {
    // Every call looks up the repository and returns a newly constructed use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseListByIdsUseCase_Factory create(
      javax.inject.Provider<CourseRepository> repositoryProvider) {
    return new GetCourseListByIdsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetCourseListByIdsUseCase_Factory create(
      Provider<CourseRepository> repositoryProvider) {
    return new GetCourseListByIdsUseCase_Factory(repositoryProvider);
  }

  // Builds the use case directly from a repository already in hand.
  public static GetCourseListByIdsUseCase newInstance(CourseRepository repository) {
    return new GetCourseListByIdsUseCase(repository);
  }
}
