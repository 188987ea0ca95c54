/*
 * Draws the lexeme search header's close icon at 18dp, tinted with the theme's icon2 color; the
 * null content description leaves it unannounced by accessibility services.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun LexemeSearchHeaderCloseIcon() {
    // Only a size is set and no padding, so the icon occupies exactly 18dp square in its parent.
    val modifier = Modifier.size(18.dp)
    Icon(
        painter = painterResource(R.drawable.ic_fill_close),
        contentDescription = null,
        modifier = modifier,
        tint = MainTheme.colors.icon2,
    )
}
