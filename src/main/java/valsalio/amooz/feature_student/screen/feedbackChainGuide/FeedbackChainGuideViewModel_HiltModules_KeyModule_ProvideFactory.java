/*
 * Adapts KeyModule.provide to Dagger's Factory interface. get() returns its constant true boxed as
 * a Boolean, and create() hands out one shared instance from a nested holder class, which Java
 * initialises on first access.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide;

import dagger.internal.Factory;

public final class FeedbackChainGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedbackChainGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedbackChainGuideViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FeedbackChainGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackChainGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
