/*
 * Holds the class name used as the lazy map key for KeyModule's MainViewModel key-set entry.
 */
package valsalio.amooz.main.presentation;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.main.presentation.MainViewModel";
}
