/*
 * Provides the key-set marker for LeagueViewModel through one shared factory instance, boxing
 * KeyModule.provide() on each get().
 */
package valsalio.amooz.feature_competition.screen.league;

import dagger.internal.Factory;

public final class LeagueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeagueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers creating the instance until first use, and the JVM guarantees it is
    // created once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to KeyModule.provide(), so the value is defined in one place.
   */
  public static boolean provide() {
    return LeagueViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LeagueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
