/*
 * Key-name holder for the KeyModule entry; its string must name the same class as the binds-side
 * holder, and the typed field keeps that class referenced.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch;

public final class LexemeSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LexemeSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.lexemeSearch.LexemeSearchViewModel";
}
