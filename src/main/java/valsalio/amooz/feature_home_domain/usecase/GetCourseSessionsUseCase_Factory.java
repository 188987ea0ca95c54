/*
 * Supplies GetCourseSessionsUseCase objects that depend on a LessonRepository, which is resolved
 * from its provider at each get() call. The javax.inject create overload adapts the provider
 * first, and both overloads then share the same constructor.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.repository.LessonRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetCourseSessionsUseCase_Factory implements Factory<GetCourseSessionsUseCase> {
  private final Provider<LessonRepository> repositoryProvider;

  public GetCourseSessionsUseCase_Factory(Provider<LessonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseSessionsUseCase get() {
    // Looks up the repository and constructs a fresh use case every time, and nothing is cached
    // here.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseSessionsUseCase_Factory create(
      javax.inject.Provider<LessonRepository> repositoryProvider) {
    return new GetCourseSessionsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetCourseSessionsUseCase_Factory create(
      Provider<LessonRepository> repositoryProvider) {
    return new GetCourseSessionsUseCase_Factory(repositoryProvider);
  }

  // Constructs the use case from a repository already resolved, and get() takes this same path.
  public static GetCourseSessionsUseCase newInstance(LessonRepository repository) {
    return new GetCourseSessionsUseCase(repository);
  }
}
