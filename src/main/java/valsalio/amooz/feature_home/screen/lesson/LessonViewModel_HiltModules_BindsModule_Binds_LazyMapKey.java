/*
 * Records LessonViewModel's fully qualified name as a string for the binds module's lazy class
 * key.
 */
package valsalio.amooz.feature_home.screen.lesson;

public final class LessonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LessonViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_home.screen.lesson.LessonViewModel";
}
