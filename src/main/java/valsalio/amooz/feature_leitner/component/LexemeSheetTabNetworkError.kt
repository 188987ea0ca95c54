package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * Shown in a sheet tab whose data could not be loaded for lack of a connection; the retry label
 * calls onClick.
 */
@Composable
internal fun LexemeSheetTabNetworkError(onClick: () -> Unit) {
    LexemeSheetTabEmpty(
        title = stringResource(R.string.loading_title_network_error),
        description = stringResource(R.string.loading_description_network_error),
        icon = R.raw.lottie_network_error,
        content = {
            Text(
                text = stringResource(R.string.loading_retry),
                modifier = Modifier
                    .clickableNoRipple(onClick = onClick)
                    .padding(vertical = 12.dp),
                style = MainTheme.typography.faSubtitle2.copy(color = MainTheme.colors.systemColorBlue),
            )
        },
    )
}
