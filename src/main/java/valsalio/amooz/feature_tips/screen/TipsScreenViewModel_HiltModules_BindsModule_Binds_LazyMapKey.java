/*
 * Stores the view model's fully qualified class name as the lazy key for BindsModule's entry.
 */
package valsalio.amooz.feature_tips.screen;

public final class TipsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_tips.screen.TipsScreenViewModel";

  static TipsScreenViewModel keepFieldType;
}
