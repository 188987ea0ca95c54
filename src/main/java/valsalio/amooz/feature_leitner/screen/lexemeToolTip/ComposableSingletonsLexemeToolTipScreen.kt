/*
 * Draws a 24 dp info icon tinted with the theme's icon2 color, with no content description for
 * accessibility.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/**
 * As a top-level val, this one lambda instance is created once and shared by every caller.
 */
internal val infoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MainTheme.colors.icon2,
    )
}
