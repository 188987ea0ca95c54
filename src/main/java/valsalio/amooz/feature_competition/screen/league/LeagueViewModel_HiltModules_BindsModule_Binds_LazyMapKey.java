/*
 * Supplies LeagueViewModel's fully qualified name as the string form of its lazy class key, for
 * the binds entry.
 */
package valsalio.amooz.feature_competition.screen.league;

public final class LeagueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A typed static field that refers to the LeagueViewModel class.
   */
  static LeagueViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.league.LeagueViewModel";
}
