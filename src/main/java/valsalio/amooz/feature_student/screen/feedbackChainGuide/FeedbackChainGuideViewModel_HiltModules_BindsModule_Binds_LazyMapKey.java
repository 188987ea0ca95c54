/*
 * Holds the view model's fully qualified class name, the string key behind the binds module's lazy
 * map entry.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide;

public final class FeedbackChainGuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedbackChainGuideViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.feedbackChainGuide.FeedbackChainGuideViewModel";
}
