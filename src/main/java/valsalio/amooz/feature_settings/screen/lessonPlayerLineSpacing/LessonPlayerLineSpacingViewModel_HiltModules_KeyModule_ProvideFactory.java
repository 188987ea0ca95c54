/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, and get() returns its constant true,
 * boxed. create() always hands back the single instance held by the nested holder class.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing;

import dagger.internal.Factory;

public final class LessonPlayerLineSpacingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LessonPlayerLineSpacingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LessonPlayerLineSpacingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized once, safely across threads, on the first create() call, which
   * builds INSTANCE lazily.
   */
  private static final class InstanceHolder {
    static final LessonPlayerLineSpacingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonPlayerLineSpacingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
