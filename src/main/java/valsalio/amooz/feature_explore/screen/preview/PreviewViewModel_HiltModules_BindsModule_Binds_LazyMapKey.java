/*
 * Holds the class name string that keys BindsModule's map entry, plus a field typed
 * PreviewViewModel.
 */
package valsalio.amooz.feature_explore.screen.preview;

public final class PreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.preview.PreviewViewModel";
}
