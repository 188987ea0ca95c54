/*
 * Holds the fully qualified view model class name as the lazy class key for the binds entry, plus
 * an unassigned field of the view model type.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends;

public final class SuggestedFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SuggestedFriendsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.suggestedFriends.SuggestedFriendsViewModel";
}
