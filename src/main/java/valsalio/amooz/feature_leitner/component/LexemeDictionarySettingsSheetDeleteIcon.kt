/*
 * Draws the delete icon for the dictionary settings sheet at a fixed 24dp, tinted with the theme's
 * whiteFix color; the null content description marks it as decorative for accessibility services.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun LexemeDictionarySettingsSheetDeleteIcon() {
    // Padding is applied before size, so the 24dp icon sits inside 16dp on each side and takes
    // 56dp of width in all.
    val modifier = Modifier
        .padding(horizontal = 16.dp)
        .size(24.dp)
    Icon(
        painter = painterResource(R.drawable.ic_delete_black_24dp),
        contentDescription = null,
        modifier = modifier,
        tint = MainTheme.colors.whiteFix,
    )
}
