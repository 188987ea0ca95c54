/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's binding. It must
 * match DailyQuestViewModel's real package and name.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress;

public final class DailyQuestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.dailyQuestProgress.DailyQuestViewModel";

  static DailyQuestViewModel keepFieldType;
}
