/*
 * Supplies the class name string used as the lazy map key, plus a field that keeps the class
 * referenced.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType;

public final class FontSizeAndTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.fontSizeAndType.FontSizeAndTypeViewModel";

  static FontSizeAndTypeViewModel keepFieldType;
}
