/*
 * Supplies the boolean key-set entry for AiChatScreenViewModel by delegating to KeyModule.provide,
 * which always returns true. create returns one shared instance held in a lazily initialised
 * nested class.
 */
package valsalio.amooz.feature_aichat.screen.aichat;

import dagger.internal.Factory;

public final class AiChatScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AiChatScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AiChatScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AiChatScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiChatScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
