/*
 * Supplies the key set entry for SuggestedFriendsViewModel as a Factory<Boolean> that returns
 * KeyModule.provide, which is true.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends;

import dagger.internal.Factory;

public final class SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created lazily when InstanceHolder is first loaded, because the
    // factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuggestedFriendsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
