/*
 * Holds the fully qualified CrispViewModel class name as the string form of BindsModule's lazy
 * class key.
 */
package valsalio.amooz.feature_settings.screen.crisp;

public final class CrispViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.crisp.CrispViewModel";

  static CrispViewModel keepFieldType;
}
