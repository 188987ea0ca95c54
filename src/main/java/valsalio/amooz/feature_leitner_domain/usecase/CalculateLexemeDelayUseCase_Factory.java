/*
 * Supplies CalculateLexemeDelayUseCase without dependencies. create() returns a single lazily
 * initialized factory from its holder class, but each get() constructs a fresh use case.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;

public final class CalculateLexemeDelayUseCase_Factory implements Factory<CalculateLexemeDelayUseCase> {
  @Override
  public CalculateLexemeDelayUseCase get() {
    return newInstance();
  }

  public static CalculateLexemeDelayUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateLexemeDelayUseCase newInstance() {
    return new CalculateLexemeDelayUseCase();
  }

  private static final class InstanceHolder {
    static final CalculateLexemeDelayUseCase_Factory INSTANCE = new CalculateLexemeDelayUseCase_Factory();
  }
}
