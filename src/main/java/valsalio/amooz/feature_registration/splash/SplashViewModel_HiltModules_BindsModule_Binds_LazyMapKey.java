/*
 * Holds SplashViewModel's fully qualified class name as the string key for the BindsModule lazy
 * class key binding.
 */
package valsalio.amooz.feature_registration.splash;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_registration.splash.SplashViewModel";

  public SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
