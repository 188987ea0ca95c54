/*
 * Holds the class name used as the lazy key for the binds entry; the typed field keeps the class
 * referenced so the name remains valid.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip;

public final class LexemeToolTipViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LexemeToolTipViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.lexemeToolTip.LexemeToolTipViewModel";
}
