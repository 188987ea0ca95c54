package valsalio.amooz.feature_shop.screen.purchaseScreen;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a typed reference to PurchaseViewModel next to the string key, tying the name to the
  // real class.
  static PurchaseViewModel keepFieldType;

  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_shop.screen.purchaseScreen.PurchaseViewModel";
}
