/*
 * Holds the colours for a tip's background, header, border and icon.
 */
package valsalio.amooz.feature_tips.model

import androidx.compose.ui.graphics.Color

data class TipColors(
    val bg: Color,
    val header: Color,
    val border: Color,
    val icon: Color
)
