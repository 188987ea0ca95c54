/*
 * Creates GetCurrentCourseFlowUseCase objects from a CourseRepository, the same repository type
 * used by the course list factories in this package. The repository provider is stored and only
 * called inside get(). Both create overloads yield an equivalent factory.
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
public final class GetCurrentCourseFlowUseCase_Factory implements Factory<GetCurrentCourseFlowUseCase> {
  private final Provider<CourseRepository> repositoryProvider;

  public GetCurrentCourseFlowUseCase_Factory(Provider<CourseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentCourseFlowUseCase get() {
    // Each call resolves the repository and returns a new use case, so distinct calls give
    // distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static GetCurrentCourseFlowUseCase_Factory create(
      javax.inject.Provider<CourseRepository> repositoryProvider) {
    // Adapts the javax.inject provider before storing it.
    return new GetCurrentCourseFlowUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetCurrentCourseFlowUseCase_Factory create(
      Provider<CourseRepository> repositoryProvider) {
    return new GetCurrentCourseFlowUseCase_Factory(repositoryProvider);
  }

  public static GetCurrentCourseFlowUseCase newInstance(CourseRepository repository) {
    return new GetCurrentCourseFlowUseCase(repository);
  }
}
