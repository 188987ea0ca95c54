/*
 * Supplies KeyModule's constant true as a Factory, boxing it to Boolean in get(). create() always
 * returns one shared instance. That instance lives in a nested holder class, so it is built on
 * first use under the JVM's class initialization.
 */
package valsalio.amooz.feature_competition.screen.competition;

import dagger.internal.Factory;

public final class CompetitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompetitionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompetitionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompetitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
