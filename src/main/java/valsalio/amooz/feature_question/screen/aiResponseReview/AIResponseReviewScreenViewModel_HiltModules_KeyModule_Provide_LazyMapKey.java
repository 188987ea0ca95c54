package valsalio.amooz.feature_question.screen.aiResponseReview;

/**
 * Carries the same class name string and typed field as the BindsModule key holder, in this case
 * serving the KeyModule key-set binding.
 */
public final class AIResponseReviewScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AIResponseReviewScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_question.screen.aiResponseReview.AIResponseReviewScreenViewModel";
}
