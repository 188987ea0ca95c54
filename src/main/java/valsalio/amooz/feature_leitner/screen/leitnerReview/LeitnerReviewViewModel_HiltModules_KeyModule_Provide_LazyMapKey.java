package valsalio.amooz.feature_leitner.screen.leitnerReview;

/**
 * Holds the LazyClassKey name of the view model for the key module.
 */
public final class LeitnerReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type.
  static LeitnerReviewViewModel keepFieldType;

  /**
   * Must match the binds module's key string so both maps use the same key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.leitnerReview.LeitnerReviewViewModel";
}
