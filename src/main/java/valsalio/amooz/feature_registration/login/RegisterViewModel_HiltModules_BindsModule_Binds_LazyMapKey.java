/*
 * Holds the fully qualified RegisterViewModel class name used as the lazy class map key for
 * BindsModule.binds, beside a static field typed as that class.
 */
package valsalio.amooz.feature_registration.login;

public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName =
      "valsalio.amooz.feature_registration.login.RegisterViewModel";
}
