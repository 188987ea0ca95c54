/*
 * Creates GetOnboardingQuestionsUseCase objects for the dependency graph. On every get() it
 * resolves the single QuestionsRepository from the stored provider and passes it to newInstance,
 * which calls the use case constructor.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class GetOnboardingQuestionsUseCase_Factory implements Factory<GetOnboardingQuestionsUseCase> {
  private final Provider<QuestionsRepository> repositoryProvider;

  public GetOnboardingQuestionsUseCase_Factory(Provider<QuestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOnboardingQuestionsUseCase get() {
    // Builds a fresh use case on every call and resolves the repository anew; caching, if any, is
    // up to the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetOnboardingQuestionsUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repositoryProvider) {
    // Adapts a javax.inject provider through Providers.asDaggerProvider, so callers holding the
    // standard interface can create this factory too.
    return new GetOnboardingQuestionsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetOnboardingQuestionsUseCase_Factory create(
      Provider<QuestionsRepository> repositoryProvider) {
    return new GetOnboardingQuestionsUseCase_Factory(repositoryProvider);
  }

  public static GetOnboardingQuestionsUseCase newInstance(QuestionsRepository repository) {
    return new GetOnboardingQuestionsUseCase(repository);
  }
}
