/*
 * Provides the key-set marker for FriendQuestViewModel through a single shared factory. Every
 * get() returns the boxed value of KeyModule.provide().
 */
package valsalio.amooz.feature_competition.screen.friendQuest;

import dagger.internal.Factory;

public final class FriendQuestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendQuestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the shared instance is created lazily
    // and exactly once under the JVM's class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide() so that the module remains the single place the value is
   * defined.
   */
  public static boolean provide() {
    return FriendQuestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FriendQuestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendQuestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
