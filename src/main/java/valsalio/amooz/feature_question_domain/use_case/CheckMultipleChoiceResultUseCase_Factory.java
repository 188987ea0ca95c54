/*
 * Supplies CheckMultipleChoiceResultUseCase, which needs no dependencies, so get() simply calls
 * newInstance and the no-argument constructor.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;

public final class CheckMultipleChoiceResultUseCase_Factory implements Factory<CheckMultipleChoiceResultUseCase> {
  @Override
  public CheckMultipleChoiceResultUseCase get() {
    return newInstance();
  }

  public static CheckMultipleChoiceResultUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckMultipleChoiceResultUseCase newInstance() {
    return new CheckMultipleChoiceResultUseCase();
  }

  /**
   * Lazy holder idiom: the single shared factory is created on the first call to create(), and JVM
   * class initialization makes that thread-safe; get() still returns a new use case each time.
   */
  private static final class InstanceHolder {
    static final CheckMultipleChoiceResultUseCase_Factory INSTANCE = new CheckMultipleChoiceResultUseCase_Factory();
  }
}
