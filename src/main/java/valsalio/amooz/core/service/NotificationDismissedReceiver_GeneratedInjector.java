/*
 * Declares the call a Dagger component exposes to inject a NotificationDismissedReceiver.
 */
package valsalio.amooz.core.service;

public interface NotificationDismissedReceiver_GeneratedInjector {
  void injectNotificationDismissedReceiver(
      NotificationDismissedReceiver notificationDismissedReceiver);
}
