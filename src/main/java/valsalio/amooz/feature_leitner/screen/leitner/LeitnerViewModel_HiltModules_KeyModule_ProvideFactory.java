/*
 * Supplies the boolean key-set entry for LeitnerViewModel by delegating to KeyModule.provide(),
 * with get() boxing the result.
 */
package valsalio.amooz.feature_leitner.screen.leitner;

import dagger.internal.Factory;

public final class LeitnerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeitnerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeitnerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single shared factory until create() is first called,
   * relying on class initialization to make exactly one instance.
   */
  private static final class InstanceHolder {
    static final LeitnerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeitnerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
