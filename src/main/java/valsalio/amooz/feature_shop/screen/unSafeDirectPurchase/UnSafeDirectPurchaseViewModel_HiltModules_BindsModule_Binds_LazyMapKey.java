/*
 * Holds the string that stands for the BindsModule map key, equal to
 * UnSafeDirectPurchaseViewModel's fully qualified class name.
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase;

public final class UnSafeDirectPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here; it only references the ViewModel type.
   */
  static UnSafeDirectPurchaseViewModel keepFieldType;

  /**
   * valsalio.amooz.feature_shop.screen.unSafeDirectPurchase.UnSafeDirectPurchaseViewModel
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_shop.screen.unSafeDirectPurchase.UnSafeDirectPurchaseViewModel";
}
