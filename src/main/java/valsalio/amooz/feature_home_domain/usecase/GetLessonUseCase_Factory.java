/*
 * Produces GetLessonUseCase objects backed by a LessonRepository, resolved lazily inside get().
 * Both create overloads produce the same factory, the javax.inject one after adapting the provider
 * type.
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
public final class GetLessonUseCase_Factory implements Factory<GetLessonUseCase> {
  private final Provider<LessonRepository> repositoryProvider;

  public GetLessonUseCase_Factory(Provider<LessonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLessonUseCase get() {
    // Every call fetches the repository and constructs a separate use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetLessonUseCase_Factory create(
      javax.inject.Provider<LessonRepository> repositoryProvider) {
    return new GetLessonUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetLessonUseCase_Factory create(Provider<LessonRepository> repositoryProvider) {
    return new GetLessonUseCase_Factory(repositoryProvider);
  }

  public static GetLessonUseCase newInstance(LessonRepository repository) {
    // The single construction point shared by get() and direct callers.
    return new GetLessonUseCase(repository);
  }
}
