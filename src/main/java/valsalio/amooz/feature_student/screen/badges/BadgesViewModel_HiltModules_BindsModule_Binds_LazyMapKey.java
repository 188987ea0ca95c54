/*
 * Holds the view model's fully qualified class name as a string, matching the binds-module map
 * key.
 */
package valsalio.amooz.feature_student.screen.badges;

public final class BadgesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.badges.BadgesViewModel";

  static BadgesViewModel keepFieldType = null;
}
