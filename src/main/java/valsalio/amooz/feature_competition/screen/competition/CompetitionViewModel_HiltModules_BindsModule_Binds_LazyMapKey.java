/*
 * Holds the fully qualified class name that serves as the lazy map key for BindsModule's binding.
 * It must match CompetitionViewModel's real name.
 */
package valsalio.amooz.feature_competition.screen.competition;

public final class CompetitionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.competition.CompetitionViewModel";

  static CompetitionViewModel keepFieldType;
}
