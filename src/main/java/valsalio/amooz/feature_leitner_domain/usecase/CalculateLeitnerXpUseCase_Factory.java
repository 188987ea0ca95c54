/*
 * Supplies CalculateLeitnerXpUseCase, which has no dependencies. create() always hands back one
 * shared factory, while get() still builds a new use case on every call.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;

public final class CalculateLeitnerXpUseCase_Factory implements Factory<CalculateLeitnerXpUseCase> {
  @Override
  public CalculateLeitnerXpUseCase get() {
    return newInstance();
  }

  public static CalculateLeitnerXpUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateLeitnerXpUseCase newInstance() {
    return new CalculateLeitnerXpUseCase();
  }

  private static final class InstanceHolder {
    static final CalculateLeitnerXpUseCase_Factory INSTANCE = new CalculateLeitnerXpUseCase_Factory();
  }
}
