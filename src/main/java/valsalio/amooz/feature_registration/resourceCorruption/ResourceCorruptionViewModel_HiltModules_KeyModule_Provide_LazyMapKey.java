/*
 * Holds ResourceCorruptionViewModel's fully qualified class name as the string key for the
 * KeyModule lazy class key entry.
 */
package valsalio.amooz.feature_registration.resourceCorruption;

public final class ResourceCorruptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResourceCorruptionViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_registration.resourceCorruption.ResourceCorruptionViewModel";

  public ResourceCorruptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
