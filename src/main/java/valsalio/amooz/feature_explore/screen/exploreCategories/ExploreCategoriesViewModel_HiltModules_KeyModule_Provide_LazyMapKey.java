/*
 * Holds the fully qualified class name that serves as the string key for the KeyModule key-set
 * entry.
 */
package valsalio.amooz.feature_explore.screen.exploreCategories;

public final class ExploreCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.exploreCategories.ExploreCategoriesViewModel";

  static ExploreCategoriesViewModel keepFieldType;
}
