/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance from a
 * nested holder class, which the JVM initializes on first access, and get() boxes the true result.
 */
package valsalio.amooz.feature_story.screen;

import dagger.internal.Factory;

public final class StoryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
