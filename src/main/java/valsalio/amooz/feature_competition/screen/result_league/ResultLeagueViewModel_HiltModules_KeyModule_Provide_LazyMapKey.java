package valsalio.amooz.feature_competition.screen.result_league;

public final class ResultLeagueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static ResultLeagueViewModel keepFieldType;

  /**
   * This must be the same key string as the binds module's, so that the two map entries line up.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.result_league.ResultLeagueViewModel";
}
