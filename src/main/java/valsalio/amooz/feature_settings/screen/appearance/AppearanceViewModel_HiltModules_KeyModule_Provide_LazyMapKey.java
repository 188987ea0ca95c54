/*
 * Holds the fully qualified AppearanceViewModel class name as the string form of KeyModule's lazy
 * class key, the same string BindsModule's key uses.
 */
package valsalio.amooz.feature_settings.screen.appearance;

public final class AppearanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.appearance.AppearanceViewModel";

  static AppearanceViewModel keepFieldType;
}
