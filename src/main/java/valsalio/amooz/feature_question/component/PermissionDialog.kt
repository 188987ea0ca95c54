/*
 * Shows a permission alert for the question feature through CustomAlertDialog, using resource
 * strings and theme colours, and passes confirm and dismiss straight to the caller's callbacks.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.theme.MainTheme

@Composable
fun PermissionDialog(
    onDismissDialog: () -> Unit,
    onConfirm: () -> Unit,
) {
    CustomAlertDialog(
        title = stringResource(R.string.app_setting),
        description = stringResource(R.string.question_speak_set_permission),
        confirmText = stringResource(R.string.goOn),
        dismissText = stringResource(R.string.later),
        properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = false),
        confirmColor = MainTheme.colors.systemColorBlue,
        dismissColor = MainTheme.colors.grey3,
        onConfirm = onConfirm,
        onDismiss = onDismissDialog,
    )
}
