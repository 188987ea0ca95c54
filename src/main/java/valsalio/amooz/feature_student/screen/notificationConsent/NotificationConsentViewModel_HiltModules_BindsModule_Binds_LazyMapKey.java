/*
 * Pairs the view model's class name string, used as a lazy map key, with a field that keeps the
 * type referenced.
 */
package valsalio.amooz.feature_student.screen.notificationConsent;

public final class NotificationConsentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.notificationConsent.NotificationConsentViewModel";

  static NotificationConsentViewModel keepFieldType;
}
