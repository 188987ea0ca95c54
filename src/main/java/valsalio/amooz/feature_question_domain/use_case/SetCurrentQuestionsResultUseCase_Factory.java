/*
 * Supplies SetCurrentQuestionsResultUseCase objects to Dagger: the factory stores a
 * QuestionsRepository provider, and each get() call pulls a repository from it and passes it to
 * newInstance, which invokes the constructor with it.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_question_domain.repository.QuestionsRepository;

public final class SetCurrentQuestionsResultUseCase_Factory implements Factory<SetCurrentQuestionsResultUseCase> {
  private final Provider<QuestionsRepository> repositoryProvider;

  public SetCurrentQuestionsResultUseCase_Factory(Provider<QuestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetCurrentQuestionsResultUseCase get() {
    // Each call builds a new use case; whether the repository inside it is shared between calls
    // depends on how repositoryProvider was bound.
    return newInstance(repositoryProvider.get());
  }

  public static SetCurrentQuestionsResultUseCase_Factory create(
      javax.inject.Provider<QuestionsRepository> repositoryProvider) {
    // Wraps the javax.inject provider so that the single constructor, which takes a
    // dagger.internal.Provider, can accept it.
    return new SetCurrentQuestionsResultUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SetCurrentQuestionsResultUseCase_Factory create(
      Provider<QuestionsRepository> repositoryProvider) {
    return new SetCurrentQuestionsResultUseCase_Factory(repositoryProvider);
  }

  public static SetCurrentQuestionsResultUseCase newInstance(QuestionsRepository repository) {
    return new SetCurrentQuestionsResultUseCase(repository);
  }
}
