/*
 * Supplies KeyModule's boolean to Dagger: get() and provide() both delegate to
 * KeyModule.provide(), and create() returns a single instance held in InstanceHolder.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview;

import dagger.internal.Factory;

public final class LeitnerReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeitnerReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeitnerReviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LeitnerReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeitnerReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
