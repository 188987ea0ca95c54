/*
 * Builds GetLessonListByIdsUseCase objects over a LessonRepository that is fetched from its
 * provider whenever get() is called. The javax.inject create overload wraps the provider with
 * Providers.asDaggerProvider, then reaches the same constructor as the other overload.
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
public final class GetLessonListByIdsUseCase_Factory implements Factory<GetLessonListByIdsUseCase> {
  private final Provider<LessonRepository> repositoryProvider;

  public GetLessonListByIdsUseCase_Factory(Provider<LessonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLessonListByIdsUseCase get() {
    // Resolves the repository and constructs a new use case on each call.
    return newInstance(repositoryProvider.get());
  }

  public static GetLessonListByIdsUseCase_Factory create(
      javax.inject.Provider<LessonRepository> repositoryProvider) {
    return new GetLessonListByIdsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetLessonListByIdsUseCase_Factory create(
      Provider<LessonRepository> repositoryProvider) {
    return new GetLessonListByIdsUseCase_Factory(repositoryProvider);
  }

  // Direct construction path for callers already holding the repository, and get() uses it too.
  public static GetLessonListByIdsUseCase newInstance(LessonRepository repository) {
    return new GetLessonListByIdsUseCase(repository);
  }
}
