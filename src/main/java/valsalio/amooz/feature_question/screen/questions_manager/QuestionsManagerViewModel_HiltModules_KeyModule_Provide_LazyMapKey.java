package valsalio.amooz.feature_question.screen.questions_manager;

/**
 * A Dagger internal class used to get the class name for the lazy map key for a {@link dagger.hilt.android.lifecycle.HiltViewModel}.
 * Do not use from application code.
 */
public final class QuestionsManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same key string as the BindsModule entry; both must name QuestionsManagerViewModel
   * identically.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_question.screen.questions_manager.QuestionsManagerViewModel";

  static QuestionsManagerViewModel keepFieldType;
}
