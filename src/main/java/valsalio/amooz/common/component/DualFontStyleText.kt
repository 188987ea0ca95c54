package valsalio.amooz.common.component

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import valsalio.amooz.common.theme.MainTheme

/**
 * Text mixing Persian and English: runs of Latin letters are drawn in [enStyle], everything else
 * in [faStyle]. Digits, spaces and marks go with the letters before them (or, at the start, the
 * ones after). [style] sets the paragraph (alignment, direction).
 */
@Composable
fun DualFontStyleText(
    text: String,
    modifier: Modifier = Modifier,
    faStyle: TextStyle = MainTheme.typography.faBody,
    enStyle: TextStyle = MainTheme.typography.enBody,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    val annotated = remember(text, faStyle, enStyle) { dualFontText(text, faStyle, enStyle) }
    Text(
        text = annotated,
        modifier = modifier,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
    )
}

internal fun dualFontText(text: String, faStyle: TextStyle, enStyle: TextStyle): AnnotatedString {
    // true = English for letters; other characters take the class of the letter before them.
    val classes = arrayOfNulls<Boolean>(text.length)
    text.forEachIndexed { i, c -> if (c.isLetter()) classes[i] = c in 'a'..'z' || c in 'A'..'Z' }
    var last: Boolean? = classes.firstOrNull { it != null }
    for (i in text.indices) {
        if (classes[i] == null) classes[i] = last ?: false else last = classes[i]
    }
    return buildAnnotatedString {
        var start = 0
        while (start < text.length) {
            val english = classes[start] == true
            var end = start
            while (end < text.length && (classes[end] == true) == english) end++
            withStyle((if (english) enStyle else faStyle).toSpanStyle()) { append(text.substring(start, end)) }
            start = end
        }
    }
}
