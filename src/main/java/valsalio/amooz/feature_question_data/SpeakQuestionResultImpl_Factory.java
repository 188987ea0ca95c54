/*
 * Builds SpeakQuestionResultImpl from a single Grader dependency. The provider is stored when the
 * factory is made and resolved only inside get(), which forwards the result to newInstance;
 * nothing else is injected afterwards.
 */
package valsalio.amooz.feature_question_data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared_domain.Grader;

public final class SpeakQuestionResultImpl_Factory implements Factory<SpeakQuestionResultImpl> {
  private final Provider<Grader> graderProvider;

  public SpeakQuestionResultImpl_Factory(Provider<Grader> graderProvider) {
    this.graderProvider = graderProvider;
  }

  @Override
  public SpeakQuestionResultImpl get() {
    // Queries the grader provider once per call, so each result object receives whatever that
    // binding yields at that moment.
    return newInstance(graderProvider.get());
  }

  public static SpeakQuestionResultImpl_Factory create(
      javax.inject.Provider<Grader> graderProvider) {
    return new SpeakQuestionResultImpl_Factory(Providers.asDaggerProvider(graderProvider));
  }

  public static SpeakQuestionResultImpl_Factory create(Provider<Grader> graderProvider) {
    return new SpeakQuestionResultImpl_Factory(graderProvider);
  }

  public static SpeakQuestionResultImpl newInstance(Grader grader) {
    return new SpeakQuestionResultImpl(grader);
  }
}
