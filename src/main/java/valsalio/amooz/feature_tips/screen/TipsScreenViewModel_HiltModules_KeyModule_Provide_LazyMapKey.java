/*
 * Stores the same class name string, which serves as the lazy key for KeyModule's entry.
 */
package valsalio.amooz.feature_tips.screen;

public final class TipsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_tips.screen.TipsScreenViewModel";

  static TipsScreenViewModel keepFieldType;
}
