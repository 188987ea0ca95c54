/*
 * Holds StoreViewModel's fully qualified class name as the string key for the binding map entry.
 */
package valsalio.amooz.feature_shop.screen.store;

public final class StoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_shop.screen.store.StoreViewModel";

  static StoreViewModel keepFieldType;
}
