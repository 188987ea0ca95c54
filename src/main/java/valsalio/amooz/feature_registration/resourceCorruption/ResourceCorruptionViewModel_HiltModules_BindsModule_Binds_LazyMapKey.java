/*
 * Holds ResourceCorruptionViewModel's fully qualified class name as the string key for the
 * BindsModule lazy class key binding.
 */
package valsalio.amooz.feature_registration.resourceCorruption;

public final class ResourceCorruptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ResourceCorruptionViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_registration.resourceCorruption.ResourceCorruptionViewModel";

  public ResourceCorruptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
