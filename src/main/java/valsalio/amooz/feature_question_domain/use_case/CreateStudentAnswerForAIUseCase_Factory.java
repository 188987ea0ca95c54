/*
 * Supplies CreateStudentAnswerForAIUseCase, which has no dependencies; get() just calls
 * newInstance, and one shared factory serves all callers.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;

public final class CreateStudentAnswerForAIUseCase_Factory implements Factory<CreateStudentAnswerForAIUseCase> {
  @Override
  public CreateStudentAnswerForAIUseCase get() {
    return newInstance();
  }

  public static CreateStudentAnswerForAIUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateStudentAnswerForAIUseCase newInstance() {
    return new CreateStudentAnswerForAIUseCase();
  }

  /**
   * The nested class defers creation of the single factory until create() is first called; JVM
   * class initialization guarantees it is built exactly once.
   */
  private static final class InstanceHolder {
    static final CreateStudentAnswerForAIUseCase_Factory INSTANCE = new CreateStudentAnswerForAIUseCase_Factory();
  }
}
