/*
 * Creates CheckCompleteSentenceTapAnswerUseCase instances whose only dependency is a Grader. The
 * Grader is taken from the stored provider at get() time, not when the factory is constructed.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared_domain.Grader;

public final class CheckCompleteSentenceTapAnswerUseCase_Factory implements Factory<CheckCompleteSentenceTapAnswerUseCase> {
  private final Provider<Grader> graderProvider;

  public CheckCompleteSentenceTapAnswerUseCase_Factory(Provider<Grader> graderProvider) {
    this.graderProvider = graderProvider;
  }

  @Override
  public CheckCompleteSentenceTapAnswerUseCase get() {
    // The Grader is looked up again on every call, so each use case gets whatever the provider
    // returns at that moment.
    return newInstance(graderProvider.get());
  }

  public static CheckCompleteSentenceTapAnswerUseCase_Factory create(
      javax.inject.Provider<Grader> graderProvider) {
    // Entry point for callers holding javax.inject providers; it wraps the provider and then
    // delegates to the constructor, just as the other overload does.
    return new CheckCompleteSentenceTapAnswerUseCase_Factory(Providers.asDaggerProvider(graderProvider));
  }

  public static CheckCompleteSentenceTapAnswerUseCase_Factory create(
      Provider<Grader> graderProvider) {
    return new CheckCompleteSentenceTapAnswerUseCase_Factory(graderProvider);
  }

  public static CheckCompleteSentenceTapAnswerUseCase newInstance(Grader grader) {
    return new CheckCompleteSentenceTapAnswerUseCase(grader);
  }
}
