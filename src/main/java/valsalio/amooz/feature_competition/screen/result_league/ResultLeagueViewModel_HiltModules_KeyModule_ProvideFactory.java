/*
 * Returns the constant true from KeyModule.provide, boxed to Boolean by get, through one shared
 * instance.
 */
package valsalio.amooz.feature_competition.screen.result_league;

import dagger.internal.Factory;

public final class ResultLeagueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResultLeagueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResultLeagueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create first loads InstanceHolder; class initialization guarantees a
   * single instance even under concurrent first calls.
   */
  private static final class InstanceHolder {
    static final ResultLeagueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultLeagueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
