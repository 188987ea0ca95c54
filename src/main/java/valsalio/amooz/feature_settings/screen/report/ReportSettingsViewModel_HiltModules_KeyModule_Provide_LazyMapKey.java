/*
 * Holds the fully qualified view model class name as the string form of the KeyModule map key,
 * plus a static field typed as the view model that keeps the class referenced.
 */
package valsalio.amooz.feature_settings.screen.report;

public final class ReportSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.report.ReportSettingsViewModel";

  static ReportSettingsViewModel keepFieldType;
}
