/*
 * Holds the class name key for KeyModule's entry. It must equal the BindsModule key string so both
 * maps name the same view model.
 */
package valsalio.amooz.feature_competition.screen.competition;

public final class CompetitionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.competition.CompetitionViewModel";

  static CompetitionViewModel keepFieldType;
}
