/*
 * Supplies KeyModule's key-set entry, boxed as a Boolean, through one shared factory instance.
 */
package valsalio.amooz.feature_student.screen.invitedFriends;

import dagger.internal.Factory;

public final class InvitedFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvitedFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the JVM creates the single instance lazily
    // and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvitedFriendsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InvitedFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvitedFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
