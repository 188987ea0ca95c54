/*
 * Supplies FriendQuestViewModel's fully qualified name as the string form of its lazy class key,
 * for the binds entry.
 */
package valsalio.amooz.feature_competition.screen.friendQuest;

public final class FriendQuestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A typed static field that refers to the FriendQuestViewModel class.
   */
  static FriendQuestViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_competition.screen.friendQuest.FriendQuestViewModel";
}
