/*
 * Exposes KeyModule's constant true as a Dagger factory. The factory has no state, so create()
 * always returns one shared instance, built when InstanceHolder is first loaded.
 */
package valsalio.amooz.feature_shared.screen;

import dagger.internal.Factory;

public final class SessionResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SessionResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SessionResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SessionResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
