/*
 * Groups an animation resource with a base color plus colors named for selected, correct, wrong
 * and disabled entries, each defaulted so callers override only what differs.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import androidx.compose.ui.graphics.Color
import valsalio.amooz.common.R

data class ColumnMatchProperties(
    val animationRes: Int = R.raw.gif_audio_wave_dark,
    val itemColor: Color = Color.Gray,
    val selectedItemColor: Color = Color.Blue,
    val correctItemColor: Color = Color.Green,
    val wrongItemColor: Color = Color.Red,
    val disableItemColor: Color = Color.LightGray
)
