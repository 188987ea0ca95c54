/*
 * Shows a single-button alert telling the user they were logged out, built from shared string and
 * theme resources.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun RestartedForLoginDialog(onDismissDialog:()->Unit){
    // Both dismissal and confirmation call the same callback, so the caller cannot tell them
    // apart.
    CustomAlertDialog(
        description = stringResource(R.string.loggedOut),
        onDismiss = onDismissDialog, // user is trying to escape it
        onConfirm = onDismissDialog,
        confirmText = stringResource(R.string.ok),
        confirmColor = MainTheme.colors.systemColorBlue
    )
}
