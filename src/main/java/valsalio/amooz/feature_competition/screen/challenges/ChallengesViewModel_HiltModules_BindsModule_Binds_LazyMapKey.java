/*
 * Keeps ChallengesViewModel's fully qualified class name as the string key for BindsModule's lazy,
 * class-keyed map entry.
 */
package valsalio.amooz.feature_competition.screen.challenges;

public final class ChallengesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChallengesViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.challenges.ChallengesViewModel";
}
