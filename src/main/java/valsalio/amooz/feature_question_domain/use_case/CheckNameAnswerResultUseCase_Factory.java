/*
 * Supplies CheckNameAnswerResultUseCase to the dependency graph. Its one dependency, a Grader, is
 * drawn from the stored provider on each get() and handed to newInstance.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared_domain.Grader;

public final class CheckNameAnswerResultUseCase_Factory implements Factory<CheckNameAnswerResultUseCase> {
  private final Provider<Grader> graderProvider;

  public CheckNameAnswerResultUseCase_Factory(Provider<Grader> graderProvider) {
    this.graderProvider = graderProvider;
  }

  @Override
  public CheckNameAnswerResultUseCase get() {
    // Every call constructs a new use case; whether the Grader is shared depends on how its
    // provider is scoped.
    return newInstance(graderProvider.get());
  }

  public static CheckNameAnswerResultUseCase_Factory create(
      javax.inject.Provider<Grader> graderProvider) {
    // Wraps a javax.inject provider into Dagger's Provider type before delegating to the
    // constructor.
    return new CheckNameAnswerResultUseCase_Factory(Providers.asDaggerProvider(graderProvider));
  }

  public static CheckNameAnswerResultUseCase_Factory create(Provider<Grader> graderProvider) {
    return new CheckNameAnswerResultUseCase_Factory(graderProvider);
  }

  public static CheckNameAnswerResultUseCase newInstance(Grader grader) {
    return new CheckNameAnswerResultUseCase(grader);
  }
}
