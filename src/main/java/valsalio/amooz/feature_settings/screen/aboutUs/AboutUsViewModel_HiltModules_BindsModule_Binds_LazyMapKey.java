/*
 * Holds the class-name string used as the lazy map key for BindsModule's AboutUsViewModel entry.
 */
package valsalio.amooz.feature_settings.screen.aboutUs;

public final class AboutUsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AboutUsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.aboutUs.AboutUsViewModel";
}
