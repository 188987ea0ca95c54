package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/**
 * The other-profile options: report the student, and block or unblock them as isBlocked says.
 */
@Composable
internal fun ColumnScope.StudentOptionsMenuItems(
    onReportStudent: () -> Unit,
    onBlockStudent: () -> Unit,
    isBlocked: Boolean,
) {
    DropdownMenuItem(onClick = onReportStudent) {
        Text(text = stringResource(R.string.report_user), style = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1))
    }
    DropdownMenuItem(onClick = onBlockStudent) {
        Text(
            text = stringResource(if (isBlocked) R.string.unblock else R.string.block),
            style = MainTheme.typography.faBody.copy(color = MainTheme.colors.error)
        )
    }
}
