/*
 * Holds the class-name string used as the lazy map key for KeyModule's AboutUsViewModel key-set
 * entry.
 */
package valsalio.amooz.feature_settings.screen.aboutUs;

public final class AboutUsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AboutUsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.aboutUs.AboutUsViewModel";
}
