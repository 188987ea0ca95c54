/*
 * Exposes KeyModule.provide() to Dagger as a Boolean factory. create() returns one shared instance
 * that the holder class builds on first use, and get() boxes the constant result.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants;

import dagger.internal.Factory;

public final class ExploreAiAssistantsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreAiAssistantsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule, so the value is defined in one place only.
   */
  public static boolean provide() {
    return ExploreAiAssistantsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExploreAiAssistantsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreAiAssistantsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
