/*
 * Holds the fully qualified class name used as the string key for the BindsModule map entry.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses;

public final class ExploreCoursesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.exploreCourses.ExploreCoursesViewModel";

  static ExploreCoursesViewModel keepFieldType;
}
