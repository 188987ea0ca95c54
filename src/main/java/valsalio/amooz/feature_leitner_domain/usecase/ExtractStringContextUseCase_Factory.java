/*
 * Supplies ExtractStringContextUseCase, which takes no dependencies. create() gives back the one
 * factory held in its holder class, and each get() still makes a fresh use case.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;

public final class ExtractStringContextUseCase_Factory implements Factory<ExtractStringContextUseCase> {
  @Override
  public ExtractStringContextUseCase get() {
    return newInstance();
  }

  public static ExtractStringContextUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtractStringContextUseCase newInstance() {
    return new ExtractStringContextUseCase();
  }

  private static final class InstanceHolder {
    static final ExtractStringContextUseCase_Factory INSTANCE = new ExtractStringContextUseCase_Factory();
  }
}
