/*
 * Holds ExploreSearchViewModel's fully qualified name as text, the string key used for the
 * KeyModule entry.
 */
package valsalio.amooz.feature_explore.screen.search;

public final class ExploreSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExploreSearchViewModel keepFieldType = null;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.search.ExploreSearchViewModel";
}
