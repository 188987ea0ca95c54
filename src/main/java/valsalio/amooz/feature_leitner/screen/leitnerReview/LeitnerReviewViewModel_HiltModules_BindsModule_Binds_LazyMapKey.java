package valsalio.amooz.feature_leitner.screen.leitnerReview;

/**
 * Holds the LazyClassKey name of the view model for the binds module.
 */
public final class LeitnerReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type.
  static LeitnerReviewViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, which is the map key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.leitnerReview.LeitnerReviewViewModel";
}
