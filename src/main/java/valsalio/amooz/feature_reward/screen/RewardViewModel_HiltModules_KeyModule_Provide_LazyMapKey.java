/*
 * Holds RewardViewModel's fully qualified name, the lazy class key for the KeyModule key-set
 * entry.
 */
package valsalio.amooz.feature_reward.screen;

public final class RewardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_reward.screen.RewardViewModel";

  static RewardViewModel keepFieldType;
}
