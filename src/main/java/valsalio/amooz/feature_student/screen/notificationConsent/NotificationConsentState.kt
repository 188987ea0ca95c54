/*
 * Holds the screen's single input flag, which is false unless set at construction.
 */
package valsalio.amooz.feature_student.screen.notificationConsent

data class NotificationConsentState(
  val isFromNotificationSettings: Boolean = false,
)
