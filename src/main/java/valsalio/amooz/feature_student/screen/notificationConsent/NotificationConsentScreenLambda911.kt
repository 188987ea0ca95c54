/*
 * Collects UI actions and turns each one into navigation or a change to the shared dialog flag
 * that the permission-dialog composable reads to show or hide itself.
 */
package valsalio.amooz.feature_student.screen.notificationConsent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationConsentScreenLambda911(
  private val state: NotificationConsentState,
  private val onExit: () -> Unit,
  private val navigateToDailyQuestProgress: () -> Unit,
  private val allowOpenPermissionDialog: MutableState<Boolean>,
) : FlowCollector<NotificationConsentUiAction> {
  override suspend fun emit(value: NotificationConsentUiAction) {
    when (value) {
      NotificationConsentUiAction.Continue -> {
        // This uses the same branch as the dialog's confirm handler, so Continue and confirming
        // lead to the same destination.
        if (state.isFromNotificationSettings) {
          onExit()
        } else {
          navigateToDailyQuestProgress()
        }
      }

      NotificationConsentUiAction.OpenPermissionDialog -> {
        allowOpenPermissionDialog.value = true
      }

      NotificationConsentUiAction.ClosePermissionDialog -> {
        allowOpenPermissionDialog.value = false
      }
    }
  }
}
