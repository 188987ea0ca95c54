package valsalio.amooz.feature_shared.screen.mediatest;

public final class MediaTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal MediaTestViewModel's fully qualified name, the same as the binds-module key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_shared.screen.mediatest.MediaTestViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static MediaTestViewModel keepFieldType;
}
