/*
 * Lists the three actions the collector handles; its when covers every subclass.
 */
package valsalio.amooz.feature_student.screen.notificationConsent

sealed class NotificationConsentUiAction {
  object Continue : NotificationConsentUiAction()
  object OpenPermissionDialog : NotificationConsentUiAction()
  object ClosePermissionDialog : NotificationConsentUiAction()
}
