package valsalio.amooz.feature_leitner.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * Shows text in style with every occurrence of highlight (ignoring case) in bold; a blank highlight
 * leaves the text plain.
 */
@Composable
fun HighlightText(
    modifier: Modifier = Modifier,
    text: String,
    highlight: String?,
    style: TextStyle,
) {
    val annotated = remember(text, highlight) {
        buildAnnotatedString {
            append(text)
            if (!highlight.isNullOrBlank()) {
                var index = text.indexOf(highlight, ignoreCase = true)
                while (index >= 0) {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), index, index + highlight.length)
                    index = text.indexOf(highlight, index + highlight.length, ignoreCase = true)
                }
            }
        }
    }
    Text(text = annotated, modifier = modifier, style = style)
}
