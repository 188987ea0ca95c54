/*
 * Supplies KeyModule's key-set entry, boxed as a Boolean, through one shared factory instance.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends;

import dagger.internal.Factory;

public final class IntroduceToFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroduceToFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the JVM creates the single instance lazily
    // and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntroduceToFriendsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IntroduceToFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroduceToFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
