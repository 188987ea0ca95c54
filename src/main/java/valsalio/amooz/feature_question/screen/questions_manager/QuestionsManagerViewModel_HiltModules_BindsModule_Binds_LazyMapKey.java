package valsalio.amooz.feature_question.screen.questions_manager;

/**
 * A Dagger internal class used to get the class name for the lazy map key for a {@link dagger.hilt.android.lifecycle.HiltViewModel}.
 * Do not use from application code.
 */
public final class QuestionsManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, since that string is the map key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_question.screen.questions_manager.QuestionsManagerViewModel";

  static QuestionsManagerViewModel keepFieldType;
}
