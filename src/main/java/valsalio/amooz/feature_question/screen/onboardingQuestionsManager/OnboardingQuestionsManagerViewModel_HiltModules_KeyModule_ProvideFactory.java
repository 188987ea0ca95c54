/*
 * Supplies KeyModule's constant true as a Dagger Factory. get() and provide() both delegate to
 * KeyModule.provide(), and create() always returns one shared instance, since the factory keeps no
 * state.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager;

import dagger.internal.Factory;

public final class OnboardingQuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingQuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingQuestionsManagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on first access from create(), so INSTANCE is built at
   * most once.
   */
  private static final class InstanceHolder {
    static final OnboardingQuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingQuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
