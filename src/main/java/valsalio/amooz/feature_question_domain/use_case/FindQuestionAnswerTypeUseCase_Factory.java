/*
 * Provides FindQuestionAnswerTypeUseCase, which has no dependencies, so a single stateless factory
 * is reused while get() builds a new use case on each call.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;

public final class FindQuestionAnswerTypeUseCase_Factory implements Factory<FindQuestionAnswerTypeUseCase> {
  @Override
  public FindQuestionAnswerTypeUseCase get() {
    return newInstance();
  }

  public static FindQuestionAnswerTypeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FindQuestionAnswerTypeUseCase newInstance() {
    return new FindQuestionAnswerTypeUseCase();
  }

  /**
   * Created lazily on first access to create(); class-initialization rules make this thread-safe
   * without locking.
   */
  private static final class InstanceHolder {
    static final FindQuestionAnswerTypeUseCase_Factory INSTANCE = new FindQuestionAnswerTypeUseCase_Factory();
  }
}
