/*
 * Supplies the string key naming LessonPlayerSettingViewModel for KeyModule's lazy map entry, and
 * keepFieldType ties that string to the class type.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer;

/**
 * @see LessonPlayerSettingViewModel
 */
public final class LessonPlayerSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LessonPlayerSettingViewModel keepFieldType;

  /**
   * @see LessonPlayerSettingViewModel
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.lessonPlayer.LessonPlayerSettingViewModel";
}
