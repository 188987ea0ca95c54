/*
 * Shows a CustomAlertDialog whose title, description and both button labels come from string
 * resources, with a grey dismiss button and a blue title. The caller's callbacks are passed
 * through unchanged, and this composable keeps no state of its own.
 */
package valsalio.amooz.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun PermissionDialog(onDismissDialog: () -> Unit, onConfirm: () -> Unit) {
    CustomAlertDialog(
        confirmText = stringResource(R.string.goOn),
        dismissText = stringResource(R.string.later),
        dismissColor = MainTheme.colors.grey3,
        onDismiss = onDismissDialog,
        onConfirm = onConfirm,
        title = stringResource(R.string.app_setting),
        description = stringResource(R.string.question_speak_set_permission),
        titleColor = MainTheme.colors.systemColorBlue
    )
}
