/*
 * Holds the class name string used as the lazy map key for the KeyModule entry, with a field typed
 * as the view model.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends;

public final class IntroduceToFriendsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IntroduceToFriendsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.introduceToFriends.IntroduceToFriendsViewModel";
}
