/*
 * Factory<Boolean> for KeyModule.provide. create always returns the single instance held in
 * InstanceHolder. The JVM builds that instance when the holder class is first initialised. get
 * boxes the constant marker value.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi;

import dagger.internal.Factory;

public final class PreviousQuestionsFromAiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreviousQuestionsFromAiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreviousQuestionsFromAiViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder class so the instance is created lazily and only once, through the JVM's class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final PreviousQuestionsFromAiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviousQuestionsFromAiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
