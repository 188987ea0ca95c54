package valsalio.amooz.feature_leitner.screen.lexemeModal;

/**
 * Holds the class name used as the lazy class key of the view model binding.
 */
public final class LexemeModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LexemeModalViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of LexemeModalViewModel, since that class is the map key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalViewModel";
}
