package valsalio.amooz.feature_leitner.component

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import valsalio.amooz.common.theme.MainTheme

/**
 * Divider drawn with the theme border color instead of the default one.
 */
private val TabRowDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(color = MainTheme.colors.border)
}
