package valsalio.amooz.feature_student.screen.feedbackChain;

/**
 * Holds the class name used as the lazy map key, and a typed field that keeps the class referenced.
 */
public final class FeedbackChainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps the view model class linked. It is never assigned here.
   */
  static FeedbackChainViewModel keepFieldType;

  /**
   * Class name string used as this entry's map key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.feedbackChain.FeedbackChainViewModel";
}
