/*
 * Produces GetCourseListUseCase objects wired to a CourseRepository. The repository is looked up
 * only when get() runs, and both create overloads lead to the same single-field factory.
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
public final class GetCourseListUseCase_Factory implements Factory<GetCourseListUseCase> {
  private final Provider<CourseRepository> repositoryProvider;

  public GetCourseListUseCase_Factory(Provider<CourseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseListUseCase get() {
    // A new use case is built per call, and the repository instance comes from whatever provider
    // was supplied.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseListUseCase_Factory create(
      javax.inject.Provider<CourseRepository> repositoryProvider) {
    // Wraps the javax.inject provider into the dagger.internal.Provider type the field expects.
    return new GetCourseListUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetCourseListUseCase_Factory create(Provider<CourseRepository> repositoryProvider) {
    return new GetCourseListUseCase_Factory(repositoryProvider);
  }

  public static GetCourseListUseCase newInstance(CourseRepository repository) {
    return new GetCourseListUseCase(repository);
  }
}
