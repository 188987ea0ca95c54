/*
 * Holds one composable lambda for a Box scope that draws the string "text" centered in its box,
 * padded 20dp on each side and 1dp vertically, in the theme's opposite subtitle style with the
 * flexible white color.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

object `ComposableSingletons$ParallelogramShapeKt` {

  internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
    Text(
        text = "text",
        modifier = Modifier
            .align(Alignment.Center)
            .padding(
                vertical = 1.dp,
                horizontal = 20.dp
            ),
        style = MainTheme.typography.faSubtitle1Opposite.copy(color = MainTheme.colors.whiteFlexible),
    )
  }
}
