/*
 * Chains a 1 dp black shadow in the theme's round10 shape onto the receiver modifier; it must be
 * called in composition because the shape comes from MainTheme.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

@Composable
fun Modifier.mediaCastAIButtonShadow() = this.shadow(
    elevation = 1.dp,
    shape = MainTheme.shapes.round10,
    ambientColor = Color.Black,
    spotColor = Color.Black,
)
