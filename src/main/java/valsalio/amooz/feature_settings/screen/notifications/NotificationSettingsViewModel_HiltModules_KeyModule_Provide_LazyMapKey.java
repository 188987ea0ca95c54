/*
 * Holds the fully qualified class-name string that serves as the lazy map key for KeyModule's
 * NotificationSettingsViewModel entry.
 */
package valsalio.amooz.feature_settings.screen.notifications;

public final class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_settings.screen.notifications.NotificationSettingsViewModel";
}
