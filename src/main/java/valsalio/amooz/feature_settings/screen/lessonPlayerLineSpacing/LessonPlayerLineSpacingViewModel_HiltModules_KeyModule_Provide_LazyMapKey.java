/*
 * Supplies the string key naming LessonPlayerLineSpacingViewModel for KeyModule's lazy map entry,
 * and keepFieldType keeps a typed reference to that class beside the string.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing;

/**
 * @see LessonPlayerLineSpacingViewModel
 */
public final class LessonPlayerLineSpacingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LessonPlayerLineSpacingViewModel keepFieldType;

  /**
   * @see LessonPlayerLineSpacingViewModel
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing.LessonPlayerLineSpacingViewModel";
}
