/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy map
 * entry.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager;

public final class OnboardingQuestionsManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardingQuestionsManagerViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_question.screen.onboardingQuestionsManager.OnboardingQuestionsManagerViewModel";
}
