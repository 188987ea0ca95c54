/*
 * Hands out SortLexemeExamplesUseCase objects, which need no dependencies. A single lazily held
 * factory comes from create(), and get() builds a new use case through newInstance() on each call.
 */
package valsalio.amooz.feature_leitner.usecase;

import dagger.internal.Factory;

public final class SortLexemeExamplesUseCase_Factory implements Factory<SortLexemeExamplesUseCase> {
  @Override
  public SortLexemeExamplesUseCase get() {
    return newInstance();
  }

  public static SortLexemeExamplesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortLexemeExamplesUseCase newInstance() {
    return new SortLexemeExamplesUseCase();
  }

  private static final class InstanceHolder {
    static final SortLexemeExamplesUseCase_Factory INSTANCE = new SortLexemeExamplesUseCase_Factory();
  }
}
