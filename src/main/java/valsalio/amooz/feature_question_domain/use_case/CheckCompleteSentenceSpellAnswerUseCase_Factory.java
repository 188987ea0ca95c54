/*
 * Produces CheckCompleteSentenceSpellAnswerUseCase objects for the dependency graph. Each get()
 * pulls a Grader from the provider held since construction and passes it to newInstance, which
 * calls the use case constructor.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared_domain.Grader;

public final class CheckCompleteSentenceSpellAnswerUseCase_Factory implements Factory<CheckCompleteSentenceSpellAnswerUseCase> {
  private final Provider<Grader> graderProvider;

  public CheckCompleteSentenceSpellAnswerUseCase_Factory(Provider<Grader> graderProvider) {
    this.graderProvider = graderProvider;
  }

  @Override
  public CheckCompleteSentenceSpellAnswerUseCase get() {
    // Builds a new use case on every call; the Grader it receives may be shared or fresh,
    // depending on how its provider is scoped.
    return newInstance(graderProvider.get());
  }

  public static CheckCompleteSentenceSpellAnswerUseCase_Factory create(
      javax.inject.Provider<Grader> graderProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider, so both provider
    // interfaces can build this factory.
    return new CheckCompleteSentenceSpellAnswerUseCase_Factory(Providers.asDaggerProvider(graderProvider));
  }

  public static CheckCompleteSentenceSpellAnswerUseCase_Factory create(
      Provider<Grader> graderProvider) {
    return new CheckCompleteSentenceSpellAnswerUseCase_Factory(graderProvider);
  }

  public static CheckCompleteSentenceSpellAnswerUseCase newInstance(Grader grader) {
    return new CheckCompleteSentenceSpellAnswerUseCase(grader);
  }
}
