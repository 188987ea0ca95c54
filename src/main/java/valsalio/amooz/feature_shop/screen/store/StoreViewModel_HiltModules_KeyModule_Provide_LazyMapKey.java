/*
 * Holds StoreViewModel's fully qualified class name as the string key for the key-set entry.
 */
package valsalio.amooz.feature_shop.screen.store;

public final class StoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_shop.screen.store.StoreViewModel";

  static StoreViewModel keepFieldType;
}
