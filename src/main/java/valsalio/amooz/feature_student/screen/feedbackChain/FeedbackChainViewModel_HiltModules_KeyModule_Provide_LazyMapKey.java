package valsalio.amooz.feature_student.screen.feedbackChain;

/**
 * Holds the class name used as the lazy map key, and a typed field that keeps the class referenced.
 */
public final class FeedbackChainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference that keeps the view model class linked. It is never assigned here.
   */
  static FeedbackChainViewModel keepFieldType;

  /**
   * Must match the binds-module key holder's name so both map entries share a key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.feedbackChain.FeedbackChainViewModel";
}
