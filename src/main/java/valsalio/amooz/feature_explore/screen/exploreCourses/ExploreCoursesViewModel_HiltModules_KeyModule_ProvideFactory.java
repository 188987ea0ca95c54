/*
 * Returns KeyModule's constant true as a boxed Boolean. create() gives out one shared instance
 * from a nested holder class, which the JVM initializes on first use.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses;

import dagger.internal.Factory;

public final class ExploreCoursesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreCoursesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExploreCoursesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExploreCoursesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreCoursesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
