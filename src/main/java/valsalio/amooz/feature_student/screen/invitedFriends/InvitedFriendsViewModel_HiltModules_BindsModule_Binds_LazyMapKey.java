/*
 * Holds the class name string used as the lazy map key for the BindsModule entry, with a field
 * typed as the view model.
 */
package valsalio.amooz.feature_student.screen.invitedFriends;

public final class InvitedFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InvitedFriendsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.invitedFriends.InvitedFriendsViewModel";
}
