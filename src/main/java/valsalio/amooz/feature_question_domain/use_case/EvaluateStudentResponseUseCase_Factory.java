/*
 * Creates EvaluateStudentResponseUseCase objects backed by a QuestionsRepository. The constructor
 * only stores the repository provider, get() resolves it on demand, and newInstance calls the use
 * case constructor with the result.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class EvaluateStudentResponseUseCase_Factory implements Factory<EvaluateStudentResponseUseCase> {
  private final Provider<QuestionsRepository> repositoryProvider;

  public EvaluateStudentResponseUseCase_Factory(Provider<QuestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EvaluateStudentResponseUseCase get() {
    // The repository is resolved again for every use case built; how many repository instances
    // exist is decided by the provider's scope, not here.
    return newInstance(repositoryProvider.get());
  }

  public static EvaluateStudentResponseUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repositoryProvider) {
    // Accepts a standard javax.inject provider by wrapping it; the factory that comes back behaves
    // exactly like one built from a Dagger provider.
    return new EvaluateStudentResponseUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static EvaluateStudentResponseUseCase_Factory create(
      Provider<QuestionsRepository> repositoryProvider) {
    return new EvaluateStudentResponseUseCase_Factory(repositoryProvider);
  }

  public static EvaluateStudentResponseUseCase newInstance(QuestionsRepository repository) {
    return new EvaluateStudentResponseUseCase(repository);
  }
}
