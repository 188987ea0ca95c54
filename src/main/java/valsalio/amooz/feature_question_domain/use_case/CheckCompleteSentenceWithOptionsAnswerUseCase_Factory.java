/*
 * Wires CheckCompleteSentenceWithOptionsAnswerUseCase into the dependency graph. The constructor
 * stores a Grader provider, get() resolves it once per call, and newInstance performs the actual
 * construction with that Grader.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared_domain.Grader;

public final class CheckCompleteSentenceWithOptionsAnswerUseCase_Factory implements Factory<CheckCompleteSentenceWithOptionsAnswerUseCase> {
  private final Provider<Grader> graderProvider;

  public CheckCompleteSentenceWithOptionsAnswerUseCase_Factory(Provider<Grader> graderProvider) {
    this.graderProvider = graderProvider;
  }

  @Override
  public CheckCompleteSentenceWithOptionsAnswerUseCase get() {
    // A separate use case comes back on each call; sharing of the Grader between use cases is
    // decided entirely by the provider's scope.
    return newInstance(graderProvider.get());
  }

  public static CheckCompleteSentenceWithOptionsAnswerUseCase_Factory create(
      javax.inject.Provider<Grader> graderProvider) {
    // Providers.asDaggerProvider lets a standard javax.inject provider stand in for Dagger's own
    // Provider type here.
    return new CheckCompleteSentenceWithOptionsAnswerUseCase_Factory(Providers.asDaggerProvider(graderProvider));
  }

  public static CheckCompleteSentenceWithOptionsAnswerUseCase_Factory create(
      Provider<Grader> graderProvider) {
    return new CheckCompleteSentenceWithOptionsAnswerUseCase_Factory(graderProvider);
  }

  public static CheckCompleteSentenceWithOptionsAnswerUseCase newInstance(Grader grader) {
    return new CheckCompleteSentenceWithOptionsAnswerUseCase(grader);
  }
}
