/*
 * Shrinks single-line text until it fits the available width. Each layout that overflows cuts the
 * font size by a tenth, which triggers another layout, for example 20 sp, then 18, then 16.2.
 * Drawing stays hidden until a layout fits, so oversized frames are never shown.
 */
package valsalio.amooz.common.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

@Composable
fun TextAutoResizer(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
) {
    // Sizing restarts from the given style whenever the style or text changes, and textFits
    // resets with it.
    var currentStyle by remember(style, text) { mutableStateOf(style) }
    // This starts false for each new style or text, so the resized text is hidden again until it
    // fits.
    val textFits = remember(style, text) { mutableStateOf(false) }

    Text(
        text = text,
        style = currentStyle,
        modifier = modifier.drawWithContent {
            // While this is false, layout still runs but nothing is painted.
            if (textFits.value) {
                drawContent()
            }
        },
        softWrap = false,
        maxLines = 1,
        onTextLayout = { layoutResult: TextLayoutResult ->
            if (layoutResult.didOverflowWidth) {
                // Changing currentStyle relays out the text, and the shrinking repeats for as long
                // as the width still overflows.
                currentStyle = currentStyle.copy(fontSize = currentStyle.fontSize * 0.9)
            } else {
                // The first layout that fits turns on drawing, and the style is then left as it
                // is.
                textFits.value = true
            }
        }
    )
}
