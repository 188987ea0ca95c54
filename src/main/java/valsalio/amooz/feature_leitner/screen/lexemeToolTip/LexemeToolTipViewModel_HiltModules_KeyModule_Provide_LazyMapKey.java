/*
 * Holds LexemeToolTipViewModel's fully qualified name as a string key, beside a null static field
 * of that type.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip;

public final class LexemeToolTipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LexemeToolTipViewModel keepFieldType = null;
  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.lexemeToolTip.LexemeToolTipViewModel";
}
