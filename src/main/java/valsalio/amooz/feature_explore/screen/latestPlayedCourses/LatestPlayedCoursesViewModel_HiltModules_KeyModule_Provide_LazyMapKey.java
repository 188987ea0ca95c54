/*
 * Holds the class-name string used as the lazy key for the KeyModule map entry; it must match the
 * class's fully qualified name exactly.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses;

public final class LatestPlayedCoursesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LatestPlayedCoursesViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.latestPlayedCourses.LatestPlayedCoursesViewModel";
}
