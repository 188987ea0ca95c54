/*
 * Creates CheckCompleteSentenceWithTypeAnswerUseCase objects for the dependency graph. A stored
 * Grader provider is queried on each get(), and the resulting Grader goes through newInstance into
 * the use case constructor.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared_domain.Grader;

public final class CheckCompleteSentenceWithTypeAnswerUseCase_Factory implements Factory<CheckCompleteSentenceWithTypeAnswerUseCase> {
  private final Provider<Grader> graderProvider;

  public CheckCompleteSentenceWithTypeAnswerUseCase_Factory(Provider<Grader> graderProvider) {
    this.graderProvider = graderProvider;
  }

  @Override
  public CheckCompleteSentenceWithTypeAnswerUseCase get() {
    // Nothing is cached, so every call builds a new use case and asks the provider again for a
    // Grader.
    return newInstance(graderProvider.get());
  }

  public static CheckCompleteSentenceWithTypeAnswerUseCase_Factory create(
      javax.inject.Provider<Grader> graderProvider) {
    // Accepts the standard javax.inject provider interface by wrapping it; it yields a factory
    // equivalent to one from the overload below.
    return new CheckCompleteSentenceWithTypeAnswerUseCase_Factory(Providers.asDaggerProvider(graderProvider));
  }

  public static CheckCompleteSentenceWithTypeAnswerUseCase_Factory create(
      Provider<Grader> graderProvider) {
    return new CheckCompleteSentenceWithTypeAnswerUseCase_Factory(graderProvider);
  }

  public static CheckCompleteSentenceWithTypeAnswerUseCase newInstance(Grader grader) {
    return new CheckCompleteSentenceWithTypeAnswerUseCase(grader);
  }
}
