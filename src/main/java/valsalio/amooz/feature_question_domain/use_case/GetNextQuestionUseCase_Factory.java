/*
 * Produces GetNextQuestionUseCase instances that depend on a QuestionsRepository. The repository
 * provider is kept from construction, and it is queried only when get() is called.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class GetNextQuestionUseCase_Factory implements Factory<GetNextQuestionUseCase> {
  private final Provider<QuestionsRepository> repositoryProvider;

  public GetNextQuestionUseCase_Factory(Provider<QuestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNextQuestionUseCase get() {
    // Each call yields a new use case; a shared repository across calls happens only if the
    // provider returns the same instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetNextQuestionUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repositoryProvider) {
    // Wraps the standard javax.inject provider with Providers.asDaggerProvider, so it fits the
    // Dagger-typed field.
    return new GetNextQuestionUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetNextQuestionUseCase_Factory create(
      Provider<QuestionsRepository> repositoryProvider) {
    return new GetNextQuestionUseCase_Factory(repositoryProvider);
  }

  public static GetNextQuestionUseCase newInstance(QuestionsRepository repository) {
    return new GetNextQuestionUseCase(repository);
  }
}
