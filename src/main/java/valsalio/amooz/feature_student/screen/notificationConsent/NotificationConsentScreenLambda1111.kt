/*
 * Shows the permission dialog only while the shared flag is true and wires its two buttons. Both
 * handlers first close the dialog. Confirming then exits or opens daily quest progress, depending
 * on the state flag. Dismissing opens the permission settings.
 */
package valsalio.amooz.feature_student.screen.notificationConsent

import valsalio.amooz.common.component.PermissionDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class NotificationConsentScreenLambda1111(
  private val closePermissionDialog: () -> Unit,
  private val state: NotificationConsentState,
  private val onExit: () -> Unit,
  private val navigateToDailyQuestProgress: () -> Unit,
  private val openPermissionSetting: () -> Unit,
  private val allowOpenPermissionDialog: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke() {
    // Reading the MutableState value here makes this composable recompose whenever the flag
    // changes.
    val showPermissionDialog = allowOpenPermissionDialog.value
    if (showPermissionDialog) {
      // The remember keys cover every value the lambda captures, so it is rebuilt instead of
      // keeping a stale state or callback.
      val onPermissionDialogConfirm =
        remember(closePermissionDialog, state, onExit, navigateToDailyQuestProgress) {
          {
            closePermissionDialog()
            if (state.isFromNotificationSettings) {
              onExit()
            } else {
              navigateToDailyQuestProgress()
            }
          }
        }
      val onPermissionDialogDismiss = remember(closePermissionDialog, openPermissionSetting) {
        {
          closePermissionDialog()
          openPermissionSetting()
        }
      }
      
      PermissionDialog(
        onConfirm = onPermissionDialogConfirm,
        onDismissDialog = onPermissionDialogDismiss,
      )
    }
  }
}
