/*
 * Provides CheckMultipleCorrectOptionResultUseCase, which takes no constructor arguments, so the
 * factory carries no state and every get() builds a fresh use case.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;

public final class CheckMultipleCorrectOptionResultUseCase_Factory implements Factory<CheckMultipleCorrectOptionResultUseCase> {
  @Override
  public CheckMultipleCorrectOptionResultUseCase get() {
    return newInstance();
  }

  public static CheckMultipleCorrectOptionResultUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckMultipleCorrectOptionResultUseCase newInstance() {
    return new CheckMultipleCorrectOptionResultUseCase();
  }

  /**
   * Holds the one factory instance that create() returns; it is initialized lazily and
   * thread-safely on first access through JVM class loading.
   */
  private static final class InstanceHolder {
    static final CheckMultipleCorrectOptionResultUseCase_Factory INSTANCE = new CheckMultipleCorrectOptionResultUseCase_Factory();
  }
}
