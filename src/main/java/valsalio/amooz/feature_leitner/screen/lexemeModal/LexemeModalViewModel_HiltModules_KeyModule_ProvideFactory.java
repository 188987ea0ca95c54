/*
 * Supplies the constant from KeyModule.provide() as a Factory and shares one instance of itself
 * across all callers.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal;

import dagger.internal.Factory;

public final class LexemeModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LexemeModalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder on first use, so the single instance is created on the
    // first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LexemeModalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LexemeModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LexemeModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
