/*
 * Holds the class name used as the lazy map key for KeyModule's entry; the static field references
 * the class by type.
 */
package valsalio.amooz.feature_student.screen.achivements;

public final class AchievementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AchievementsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.achivements.AchievementsViewModel";
}
