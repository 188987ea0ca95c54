/*
 * Composable modifier extension giving rating content a 1dp error-coloured rounded border, 16dp
 * inset and matching clip.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.theme.MainTheme

/**
 * The order matters here. The border is drawn outside the 16dp padding, while the clip only rounds
 * the padded inner content.
 */
internal val RatingClipModifier: @Composable Modifier.() -> Modifier = {
    this.border(1.dp, MainTheme.colors.error, MainTheme.shapes.round10)
        .padding(16.dp)
        .clip(MainTheme.shapes.round10)
}
