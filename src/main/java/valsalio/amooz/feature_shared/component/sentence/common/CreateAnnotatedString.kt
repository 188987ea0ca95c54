/*
 * Builds an AnnotatedString from the whole text plus styled ranges; ranges flagged as highlighted
 * keep their style but take the given highlight color.
 */
package valsalio.amooz.feature_shared.component.sentence.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText

fun createAnnotatedString(
    text: String,
    data: List<StyleableText>,
    highlightedColor:Color
): AnnotatedString = buildAnnotatedString {
    append(text)
    data.forEach { styleableText: StyleableText ->
        if (styleableText.from < text.length) {
            val toIndex = if (styleableText.to < text.length) styleableText.to else text.length
                addStyle(
                    styleableText.style.copy(
                        color = if (styleableText.isHighlighted) highlightedColor
                        else styleableText.style.color,
                    ),
                    start = styleableText.from,
                    end = toIndex
                )
        }
    }
}
