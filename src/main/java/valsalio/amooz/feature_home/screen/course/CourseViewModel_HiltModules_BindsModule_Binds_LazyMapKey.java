/*
 * Holds the fully qualified CourseViewModel class name used as the BindsModule map key.
 */
package valsalio.amooz.feature_home.screen.course;

public final class CourseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CourseViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_home.screen.course.CourseViewModel";
}
