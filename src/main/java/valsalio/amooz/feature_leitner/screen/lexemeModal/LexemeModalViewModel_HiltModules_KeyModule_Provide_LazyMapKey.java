package valsalio.amooz.feature_leitner.screen.lexemeModal;

/**
 * Holds the class name used as the lazy class key of the view model key binding.
 */
public final class LexemeModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LexemeModalViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalViewModel";
}
