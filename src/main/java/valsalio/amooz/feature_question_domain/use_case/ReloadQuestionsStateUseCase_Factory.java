/*
 * Supplies ReloadQuestionsStateUseCase objects to Dagger: the factory keeps a provider of
 * QuestionsRepository and, on every get(), takes one repository from it and hands it to
 * newInstance, which calls the use case constructor with it.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class ReloadQuestionsStateUseCase_Factory implements Factory<ReloadQuestionsStateUseCase> {
  private final Provider<QuestionsRepository> repoProvider;

  public ReloadQuestionsStateUseCase_Factory(Provider<QuestionsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReloadQuestionsStateUseCase get() {
    // The repository is requested at call time, not when the factory is built, so creating the
    // factory resolves nothing.
    return newInstance(repoProvider.get());
  }

  public static ReloadQuestionsStateUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repoProvider) {
    // This overload adapts a javax.inject provider with Providers.asDaggerProvider; the other
    // overload passes a dagger.internal provider through unchanged.
    return new ReloadQuestionsStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static ReloadQuestionsStateUseCase_Factory create(
      Provider<QuestionsRepository> repoProvider) {
    return new ReloadQuestionsStateUseCase_Factory(repoProvider);
  }

  public static ReloadQuestionsStateUseCase newInstance(QuestionsRepository repo) {
    return new ReloadQuestionsStateUseCase(repo);
  }
}
