/*
 * Holds the fully qualified class-name string used as the lazy map key for KeyModule's
 * SettingViewModel entry.
 */
package valsalio.amooz.feature_settings.screen.main;

public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.main.SettingViewModel";
}
