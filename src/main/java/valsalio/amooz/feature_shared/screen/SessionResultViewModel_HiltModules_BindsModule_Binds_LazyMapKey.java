/*
 * Holds the view model's class name as the lazy map key for BindsModule's binding.
 */
package valsalio.amooz.feature_shared.screen;

public final class SessionResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SessionResultViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_shared.screen.SessionResultViewModel";
}
