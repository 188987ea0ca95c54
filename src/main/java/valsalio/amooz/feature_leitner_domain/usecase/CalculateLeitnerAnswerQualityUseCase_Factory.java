/*
 * Supplies CalculateLeitnerAnswerQualityUseCase, which takes no dependencies. create() returns one
 * shared factory.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;

public final class CalculateLeitnerAnswerQualityUseCase_Factory implements Factory<CalculateLeitnerAnswerQualityUseCase> {
  @Override
  public CalculateLeitnerAnswerQualityUseCase get() {
    return newInstance();
  }

  public static CalculateLeitnerAnswerQualityUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateLeitnerAnswerQualityUseCase newInstance() {
    return new CalculateLeitnerAnswerQualityUseCase();
  }

  /**
   * The holder class is loaded only on the first create() call, and JVM class initialization makes
   * INSTANCE a single object even across threads.
   */
  private static final class InstanceHolder {
    static final CalculateLeitnerAnswerQualityUseCase_Factory INSTANCE = new CalculateLeitnerAnswerQualityUseCase_Factory();
  }
}
