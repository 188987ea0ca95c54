/*
 * Holds LessonViewModel's fully qualified name as the string form of its key-set map key.
 */
package valsalio.amooz.feature_home.screen.lesson;

public final class LessonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LessonViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_home.screen.lesson.LessonViewModel";
}
