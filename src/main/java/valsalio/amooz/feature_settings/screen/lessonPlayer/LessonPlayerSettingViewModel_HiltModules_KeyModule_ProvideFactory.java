/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, and get() boxes its constant true
 * result. create() returns one shared instance kept in a nested holder class.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer;

import dagger.internal.Factory;

public final class LessonPlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LessonPlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LessonPlayerSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, safely across threads, when create() first touches it,
   * so INSTANCE is built only on demand.
   */
  private static final class InstanceHolder {
    static final LessonPlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonPlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
