/*
 * Exposes KeyModule's constant for Dagger: get calls provide, which forwards to KeyModule.provide,
 * so the result is always true. Because nothing varies between instances, create returns one
 * stateless instance.
 */
package valsalio.amooz.feature_settings.screen.leitner;

import dagger.internal.Factory;

public final class LeitnerSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeitnerSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeitnerSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized by the JVM the first time create touches this holder.
   */
  private static final class InstanceHolder {
    static final LeitnerSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeitnerSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
