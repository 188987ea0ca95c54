/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>; get() and provide() both forward
 * to KeyModule.provide(), and create() returns one shared factory.
 */
package valsalio.amooz.feature_student.screen.feedbackChain;

import dagger.internal.Factory;

public final class FeedbackChainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedbackChainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedbackChainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access from create(), so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final FeedbackChainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackChainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
