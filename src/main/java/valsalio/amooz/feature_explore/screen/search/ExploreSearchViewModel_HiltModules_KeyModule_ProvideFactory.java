/*
 * Supplies the key-set boolean for ExploreSearchViewModel by delegating to KeyModule.provide. The
 * factory has no state, so create() returns one shared instance, built lazily and thread-safely
 * when InstanceHolder is first loaded.
 */
package valsalio.amooz.feature_explore.screen.search;

import dagger.internal.Factory;

public final class ExploreSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExploreSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExploreSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
