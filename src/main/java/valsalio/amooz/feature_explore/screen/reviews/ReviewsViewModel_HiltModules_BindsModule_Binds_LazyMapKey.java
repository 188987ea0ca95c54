/*
 * Holds ReviewsViewModel's fully qualified name as text, the string form of its lazy class key.
 */
package valsalio.amooz.feature_explore.screen.reviews;

public final class ReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReviewsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.reviews.ReviewsViewModel";
}
