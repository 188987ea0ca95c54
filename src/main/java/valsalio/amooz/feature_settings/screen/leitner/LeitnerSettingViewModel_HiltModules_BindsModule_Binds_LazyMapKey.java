/*
 * Stores the fully qualified LeitnerSettingViewModel class name, naming the BindsModule entry's
 * lazy class key as a string.
 */
package valsalio.amooz.feature_settings.screen.leitner;

public final class LeitnerSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.leitner.LeitnerSettingViewModel";

  // Keeps the key's class type referenced.
  static LeitnerSettingViewModel keepFieldType;
}
