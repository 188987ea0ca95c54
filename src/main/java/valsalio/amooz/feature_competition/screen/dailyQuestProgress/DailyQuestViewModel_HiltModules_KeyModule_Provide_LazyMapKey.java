/*
 * Holds the class name key for KeyModule's entry. It must equal the BindsModule key string so both
 * maps name the same DailyQuestViewModel.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress;

public final class DailyQuestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.dailyQuestProgress.DailyQuestViewModel";

  static DailyQuestViewModel keepFieldType;
}
