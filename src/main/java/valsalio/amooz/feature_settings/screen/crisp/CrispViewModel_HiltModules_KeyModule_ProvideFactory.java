/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. create() hands out one shared object from a
 * nested holder class, which is created when the holder is first loaded.
 */
package valsalio.amooz.feature_settings.screen.crisp;

import dagger.internal.Factory;

public final class CrispViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true.
    return provide();
  }

  public static CrispViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrispViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CrispViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrispViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
