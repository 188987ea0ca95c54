/*
 * Supplies CalculateLexemeEasinessUseCase, which needs no inputs. create() returns one shared
 * factory kept in a holder class, and get() builds a new use case on each call.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;

public final class CalculateLexemeEasinessUseCase_Factory implements Factory<CalculateLexemeEasinessUseCase> {
  @Override
  public CalculateLexemeEasinessUseCase get() {
    return newInstance();
  }

  public static CalculateLexemeEasinessUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateLexemeEasinessUseCase newInstance() {
    return new CalculateLexemeEasinessUseCase();
  }

  private static final class InstanceHolder {
    static final CalculateLexemeEasinessUseCase_Factory INSTANCE = new CalculateLexemeEasinessUseCase_Factory();
  }
}
