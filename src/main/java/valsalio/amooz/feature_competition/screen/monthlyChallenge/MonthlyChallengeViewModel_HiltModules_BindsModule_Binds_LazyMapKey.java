package valsalio.amooz.feature_competition.screen.monthlyChallenge;

public final class MonthlyChallengeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static MonthlyChallengeViewModel keepFieldType;

  /**
   * Fully qualified class name used as the lazy map key. It must equal the view model's real class
   * name.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.monthlyChallenge.MonthlyChallengeViewModel";
}
