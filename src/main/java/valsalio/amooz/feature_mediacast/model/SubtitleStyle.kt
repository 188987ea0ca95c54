/*
 * Groups two Compose TextStyle values, enFontStyle and faFontStyle, used together for subtitle
 * text.
 */
package valsalio.amooz.feature_mediacast.model

import androidx.compose.ui.text.TextStyle

data class SubtitleStyle(
    val enFontStyle: TextStyle,
    val faFontStyle: TextStyle,
)
