/*
 * Holds the fully qualified view model class name as a string, used as the lazy class key for
 * KeyModule's provide entry.
 */
package valsalio.amooz.feature_question.screen.questions;

public final class QuestionScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_question.screen.questions.QuestionScreenViewModel";

  static QuestionScreenViewModel keepFieldType;
}
