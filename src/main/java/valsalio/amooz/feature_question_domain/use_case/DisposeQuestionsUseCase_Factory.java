/*
 * Provides DisposeQuestionsUseCase to the dependency graph. The QuestionsRepository it operates on
 * is obtained from the stored provider each time get() runs, and then passed through newInstance.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class DisposeQuestionsUseCase_Factory implements Factory<DisposeQuestionsUseCase> {
  private final Provider<QuestionsRepository> repositoryProvider;

  public DisposeQuestionsUseCase_Factory(Provider<QuestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisposeQuestionsUseCase get() {
    // A new use case is built on each call; it acts on the same repository as other use cases only
    // if the repository provider returns a shared instance.
    return newInstance(repositoryProvider.get());
  }

  public static DisposeQuestionsUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repositoryProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so either provider
    // interface can build this factory.
    return new DisposeQuestionsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static DisposeQuestionsUseCase_Factory create(
      Provider<QuestionsRepository> repositoryProvider) {
    return new DisposeQuestionsUseCase_Factory(repositoryProvider);
  }

  public static DisposeQuestionsUseCase newInstance(QuestionsRepository repository) {
    return new DisposeQuestionsUseCase(repository);
  }
}
