/*
 * Exposes KeyModule's constant true marker as a Dagger Factory. get() boxes the value from
 * provide(), which delegates to KeyModule.
 */
package valsalio.amooz.feature_explore.screen.main;

import dagger.internal.Factory;

public final class ExploreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so create() returns one shared instance instead of a new one per call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExploreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first access, so the instance exists only once create() has been
   * called.
   */
  private static final class InstanceHolder {
    static final ExploreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
