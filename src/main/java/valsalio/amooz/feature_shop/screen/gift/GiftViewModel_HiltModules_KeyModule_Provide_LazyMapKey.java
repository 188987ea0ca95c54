package valsalio.amooz.feature_shop.screen.gift;

public final class GiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal GiftViewModel's fully qualified name, the same as the binds-module key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_shop.screen.gift.GiftViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static GiftViewModel keepFieldType;
}
