/*
 * Exposes KeyModule's provide method as a Dagger factory. Both get and the static provide return
 * true by delegating to KeyModule, and create always hands back the single shared instance.
 */
package valsalio.amooz.feature_settings.screen.dailyGoal;

import dagger.internal.Factory;

public final class DailyGoalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyGoalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyGoalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's instance is created only when create is first called.
   */
  private static final class InstanceHolder {
    static final DailyGoalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyGoalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
