/*
 * Exposes KeyModule's constant true marker as a Dagger Factory. get() boxes the result of the
 * static provide(), which only delegates to KeyModule.provide().
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses;

import dagger.internal.Factory;

public final class LatestPlayedCoursesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LatestPlayedCoursesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create() always returns the one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LatestPlayedCoursesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first access, so the instance is created lazily when
   * create() is first called.
   */
  private static final class InstanceHolder {
    static final LatestPlayedCoursesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LatestPlayedCoursesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
