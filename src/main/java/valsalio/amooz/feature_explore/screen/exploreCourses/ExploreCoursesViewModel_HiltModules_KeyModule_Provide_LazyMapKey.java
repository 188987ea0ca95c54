/*
 * Holds the fully qualified class name used as the string key for the KeyModule key-set entry.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses;

public final class ExploreCoursesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.exploreCourses.ExploreCoursesViewModel";

  static ExploreCoursesViewModel keepFieldType;
}
