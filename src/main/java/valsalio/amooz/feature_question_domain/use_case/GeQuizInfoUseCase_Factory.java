/*
 * Supplies GeQuizInfoUseCase to the dependency graph. The QuestionsRepository it needs is resolved
 * from the stored provider on each get() call and passed to newInstance.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class GeQuizInfoUseCase_Factory implements Factory<GeQuizInfoUseCase> {
  private final Provider<QuestionsRepository> repositoryProvider;

  public GeQuizInfoUseCase_Factory(Provider<QuestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeQuizInfoUseCase get() {
    // Builds a new use case per call; whether the repository is shared depends on how its provider
    // is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GeQuizInfoUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repositoryProvider) {
    // Converts a javax.inject provider into Dagger's Provider type, and is otherwise identical to
    // the overload below.
    return new GeQuizInfoUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GeQuizInfoUseCase_Factory create(
      Provider<QuestionsRepository> repositoryProvider) {
    return new GeQuizInfoUseCase_Factory(repositoryProvider);
  }

  public static GeQuizInfoUseCase newInstance(QuestionsRepository repository) {
    return new GeQuizInfoUseCase(repository);
  }
}
