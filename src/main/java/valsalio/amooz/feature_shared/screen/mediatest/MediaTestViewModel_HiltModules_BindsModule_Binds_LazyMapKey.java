package valsalio.amooz.feature_shared.screen.mediatest;

public final class MediaTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MediaTestViewModel's fully qualified name and change with any rename or move.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_shared.screen.mediatest.MediaTestViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static MediaTestViewModel keepFieldType;
}
