/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and get simply delegates to that
 * static module method. create always hands back one shared instance, held in a nested holder
 * class that the JVM initializes on first access.
 */
package valsalio.amooz.feature_competition.screen.challenges;

import dagger.internal.Factory;

public final class ChallengesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChallengesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChallengesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChallengesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
