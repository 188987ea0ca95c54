/*
 * Wraps KeyModule.provide() as a Dagger factory. get() boxes the constant true, and create()
 * always hands back one shared instance.
 */
package valsalio.amooz.feature_student.screen.chat;

import dagger.internal.Factory;

public final class ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first use of create(), so the single instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
