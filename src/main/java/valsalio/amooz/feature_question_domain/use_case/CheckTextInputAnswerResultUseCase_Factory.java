/*
 * Builds CheckTextInputAnswerResultUseCase instances that depend on a Grader. The Grader provider
 * is captured at construction, but it is only called inside get().
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared_domain.Grader;

public final class CheckTextInputAnswerResultUseCase_Factory implements Factory<CheckTextInputAnswerResultUseCase> {
  private final Provider<Grader> graderProvider;

  public CheckTextInputAnswerResultUseCase_Factory(Provider<Grader> graderProvider) {
    this.graderProvider = graderProvider;
  }

  @Override
  public CheckTextInputAnswerResultUseCase get() {
    // Resolves the Grader and constructs the use case anew on every call; no instance is cached
    // here.
    return newInstance(graderProvider.get());
  }

  public static CheckTextInputAnswerResultUseCase_Factory create(
      javax.inject.Provider<Grader> graderProvider) {
    // Adapts a standard javax.inject provider so it can be stored in the Dagger-typed field;
    // otherwise this matches the other create overload.
    return new CheckTextInputAnswerResultUseCase_Factory(Providers.asDaggerProvider(graderProvider));
  }

  public static CheckTextInputAnswerResultUseCase_Factory create(Provider<Grader> graderProvider) {
    return new CheckTextInputAnswerResultUseCase_Factory(graderProvider);
  }

  public static CheckTextInputAnswerResultUseCase newInstance(Grader grader) {
    return new CheckTextInputAnswerResultUseCase(grader);
  }
}
