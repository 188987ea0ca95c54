/*
 * Holds the fully qualified RegisterViewModel class name used as the lazy class map key for
 * KeyModule.provide, beside a static field typed as that class.
 */
package valsalio.amooz.feature_registration.login;

public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName =
      "valsalio.amooz.feature_registration.login.RegisterViewModel";
}
