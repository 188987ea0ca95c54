/*
 * Holds SplashViewModel's fully qualified class name as the string key for the KeyModule lazy
 * class key entry.
 */
package valsalio.amooz.feature_registration.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_registration.splash.SplashViewModel";

  public SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
