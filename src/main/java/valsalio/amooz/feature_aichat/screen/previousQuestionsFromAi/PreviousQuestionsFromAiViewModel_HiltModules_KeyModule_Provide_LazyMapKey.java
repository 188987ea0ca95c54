/*
 * Holds the view model's fully qualified class name, which serves as the lazy map key for
 * KeyModule's marker entry, with a static field of that type.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi;

public final class PreviousQuestionsFromAiViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi.PreviousQuestionsFromAiViewModel";

  static PreviousQuestionsFromAiViewModel keepFieldType;
}
