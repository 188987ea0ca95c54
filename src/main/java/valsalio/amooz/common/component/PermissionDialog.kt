package valsalio.amooz.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun PermissionDialog(onDismissDialog: () -> Unit, onConfirm: () -> Unit) {
    // The "go on" text sits in the negative slot and calls onConfirm. The greyed "later" text
    // dismisses.
    CustomAlertDialog(
        negativeText = stringResource(R.string.goOn),
        positiveText = stringResource(R.string.later),
        positiveTextColor = MainTheme.colors.grey3,
        positiveButtonClicked = onDismissDialog,
        negativeButtonClicked = onConfirm,
        title = stringResource(R.string.app_setting),
        subTitle = stringResource(R.string.question_speak_set_permission),
        subTitleColor = MainTheme.colors.systemColorBlue
    )
}
