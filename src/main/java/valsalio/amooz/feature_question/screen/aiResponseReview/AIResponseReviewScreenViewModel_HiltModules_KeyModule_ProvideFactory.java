/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. get boxes the constant returned by
 * provide, and create returns one shared instance that the holder class builds lazily.
 */
package valsalio.amooz.feature_question.screen.aiResponseReview;

import dagger.internal.Factory;

public final class AIResponseReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AIResponseReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AIResponseReviewScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This class is loaded only on the first create call, so JVM class initialization makes the
   * shared factory exactly once.
   */
  private static final class InstanceHolder {
    static final AIResponseReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AIResponseReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
