/*
 * Exposes KeyModule's marker value to Dagger as a factory: get() and provide() both return
 * KeyModule.provide(), which yields true. create() always hands out one shared instance.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AiAssistantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AiAssistantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AiAssistantViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder class on first access, which happens in create(), so INSTANCE
  // is built once and only when it is first requested.
  private static final class InstanceHolder {
    static final AiAssistantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiAssistantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
