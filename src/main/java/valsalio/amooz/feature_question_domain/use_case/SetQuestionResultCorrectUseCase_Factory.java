/*
 * Creates SetQuestionResultCorrectUseCase with no dependencies: get() and newInstance both call
 * the no-argument constructor and return a new use case each time, while create() hands out one
 * factory shared by all callers.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;

public final class SetQuestionResultCorrectUseCase_Factory implements Factory<SetQuestionResultCorrectUseCase> {
  @Override
  public SetQuestionResultCorrectUseCase get() {
    return newInstance();
  }

  public static SetQuestionResultCorrectUseCase_Factory create() {
    // The holder class is initialized on first access to INSTANCE, so the shared factory is
    // created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static SetQuestionResultCorrectUseCase newInstance() {
    return new SetQuestionResultCorrectUseCase();
  }

  private static final class InstanceHolder {
    static final SetQuestionResultCorrectUseCase_Factory INSTANCE = new SetQuestionResultCorrectUseCase_Factory();
  }
}
