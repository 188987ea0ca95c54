/*
 * A from and to range carrying a SpanStyle, with isHighlighted false by default.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import androidx.compose.ui.text.SpanStyle

data class StyleableText(
    val from: Int,
    val to: Int,
    val isHighlighted: Boolean = false,
    val style: SpanStyle
)
