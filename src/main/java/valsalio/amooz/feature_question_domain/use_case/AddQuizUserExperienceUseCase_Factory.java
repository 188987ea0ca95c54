/*
 * Supplies AddQuizUserExperienceUseCase to the dependency graph. On every get() it resolves the
 * use case's single QuestionsRepository from the stored provider and passes it to newInstance.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class AddQuizUserExperienceUseCase_Factory implements Factory<AddQuizUserExperienceUseCase> {
  private final Provider<QuestionsRepository> repoProvider;

  public AddQuizUserExperienceUseCase_Factory(Provider<QuestionsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddQuizUserExperienceUseCase get() {
    // A new use case is built on each call; whether use cases share one repository depends on how
    // the provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static AddQuizUserExperienceUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repoProvider) {
    // Wraps a javax.inject provider into Dagger's Provider type; otherwise it is the same as the
    // overload below.
    return new AddQuizUserExperienceUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static AddQuizUserExperienceUseCase_Factory create(
      Provider<QuestionsRepository> repoProvider) {
    return new AddQuizUserExperienceUseCase_Factory(repoProvider);
  }

  public static AddQuizUserExperienceUseCase newInstance(QuestionsRepository repo) {
    return new AddQuizUserExperienceUseCase(repo);
  }
}
