/*
 * Names the KeyModule entry's lazy class key by the fully qualified view model class name, stored
 * as a plain string.
 */
package valsalio.amooz.feature_settings.screen.generalSetting;

public final class GeneralSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.generalSetting.GeneralSettingViewModel";

  // Keeps the key's class type referenced.
  static GeneralSettingViewModel keepFieldType;
}
