/*
 * Keeps ChallengesViewModel's fully qualified class name as the string key for KeyModule's lazy,
 * class-keyed key-set entry.
 */
package valsalio.amooz.feature_competition.screen.challenges;

public final class ChallengesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChallengesViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.challenges.ChallengesViewModel";
}
