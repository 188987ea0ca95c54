package valsalio.amooz.feature_question.screen.aiResponseReview;

/**
 * Holds the view model's fully qualified class name, which serves as the string key for the lazy
 * class-keyed map binding. It also has a field of the view model type, which keeps that class
 * referenced from here.
 */
public final class AIResponseReviewScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AIResponseReviewScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_question.screen.aiResponseReview.AIResponseReviewScreenViewModel";
}
