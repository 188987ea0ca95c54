/*
 * Supplies the key-set entry for LessonViewModel. get() boxes the constant true from
 * KeyModule.provide(). create() returns one shared factory held by a nested class, which is
 * initialized on first use.
 */
package valsalio.amooz.feature_home.screen.lesson;

import dagger.internal.Factory;

public final class LessonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LessonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LessonViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LessonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
