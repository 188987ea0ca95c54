/*
 * Holds the class name string that keys the KeyModule map entry, plus a field that keeps the view
 * model type referenced.
 */
package valsalio.amooz.feature_student.screen.notificationConsent;

public final class NotificationConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.notificationConsent.NotificationConsentViewModel";

  static NotificationConsentViewModel keepFieldType;
}
