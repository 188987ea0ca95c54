package valsalio.amooz.feature_shop.screen.gift;

public final class GiftViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal GiftViewModel's fully qualified name and change with any rename or move.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_shop.screen.gift.GiftViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static GiftViewModel keepFieldType;
}
