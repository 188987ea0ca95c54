/*
 * Holds the view model's class name as the lazy map key for KeyModule's key set entry.
 */
package valsalio.amooz.feature_shared.screen;

public final class SessionResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SessionResultViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_shared.screen.SessionResultViewModel";
}
