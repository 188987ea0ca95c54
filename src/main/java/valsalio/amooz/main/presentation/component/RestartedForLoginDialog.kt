package valsalio.amooz.main.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun RestartedForLoginDialog(onDismissDialog:()->Unit){
    // Dismissing and confirming call the same callback, so the caller cannot tell them apart.
    CustomAlertDialog(
        text = stringResource(R.string.loggedOut),
        onDismissRequest = onDismissDialog, // user is trying to escape it
        onConfirmation = onDismissDialog,
        confirmButtonText = stringResource(R.string.ok),
        confirmTextColor = MainTheme.colors.systemColorBlue
    )
}
