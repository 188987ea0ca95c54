/*
 * Renders a sentence with styled, clickable ranges on a background and draws a line under the gap
 * areas measured from its text layout. CompleteSentenceGap sorts the style ranges and fills in a
 * default font size and line height from the theme. It derives horizontal and vertical offsets
 * from the spare space in each line and passes everything to StyleableClickableText. When that
 * text reports its layout, the remembered callback turns the sorted ranges into rectangle lists
 * and stores them in state. drawTextArea reads that state, so the underlines appear only after a
 * first layout has filled it.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.sentence.common.localLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.collections.immutable.ImmutableList

import valsalio.amooz.common.extension.spToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.util.toStyleableText
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.voice_and_text.ui.StyleableClickableText

/**
 * Preview with two range styles over a long wrapping sentence, so the gaps span several lines.
 */
@Preview( widthDp = 390)
@Composable
fun CompleteSentenceFixGapP(){
    Box(modifier = Modifier.width(390.dp) ){
        CompleteSentenceGap(
            "Whether the text should break at soft line breaks. " +
                    "If false, the glyphs in the maximum number of lines for the text to span, " +
                    "media.staging.example/uploads/tts_MP_3_com_Voice_Text_2022_11_15_14_7_15_36ad568bcf.mp3 more test",
            textStyles = listOf(
                StyleableTextInputMode(5,100, SpanStyle(), true, false),
                StyleableTextInputMode(107,110, SpanStyle(), true, false),
            ),
            linkData = emptyList(),
            onItemHintClick = { _, _, _, _ ->  }
        )
    }

}

@Composable
fun CompleteSentenceGap(
    text:String,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputMode>,
    linkData: List<ClickableOffsets>,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    dashLineColor:Color = MainTheme.colors.grey3,
    offset: Offset = Offset.Zero,
    backgroundColor:Color = MainTheme.colors.questionBackground,
    showHint:Boolean = false,
    startIndex: Int = 0,
    onItemHintClick:(userTapRect:Rect,trueTapOffset: Offset, itemFocusedRect:ClickableOffsets, text:String?) -> Unit,
) {
    // Sorting by start offset gives both the styleable conversion and the layout callback the
    // ranges in text order.
    val sortedTextStyles = textStyles.sortedBy { it.from }
    val styles = sortedTextStyles.toStyleableText(startIndex)

    // Kept across recompositions; the layout callback writes it, and the modifier below reads it
    // during composition, so each write recomposes with the new rectangles.
    val rects = remember { mutableStateOf<List<ImmutableList<Rect>>>(emptyList()) }

    // An unspecified font size or line height falls back to the theme's enBody values.
    val styleDefaulted =
        if (style.fontSize == TextUnit.Unspecified) {
            style.copy(fontSize = MainTheme.typography.enBody.fontSize)
        } else {
            style
        }.let{
            // Testing the original style matches testing it, because only the font size was
            // copied.
            if (style.lineHeight == TextUnit.Unspecified){
                it.copy(lineHeight = MainTheme.typography.enBody.lineHeight )
            } else {
                it
            }
        }

    // Example: a line height of 24sp gives 36.
    val lineHeightDefaulted = (styleDefaulted.lineHeight * 1.5).value

    // Free vertical space of a line in pixels, split below into the offsets used for the gap areas
    val defaultFontSizeInPX = ((lineHeightDefaulted) - ((styleDefaulted.fontSize.value * 4) / 3 )).sp.spToPx()

    // The two shares add up to the whole spare space. Example: 16sp text with a 24sp line height
    // leaves 36 − 21.33 = 14.67sp. At density 1 this gives about 11.55px for x and 3.12px for y.
    val (xOffset, yOffsetDraw) = defaultFontSizeInPX * 0.7875f to defaultFontSizeInPX * 0.2125f

    val newModifier = modifier
        .background(backgroundColor)
        .drawTextArea(rects.value,dashLineColor )

    // Keyed on everything the callback reads, so a new text, new ranges or new offsets rebuild it
    // rather than reusing stale captured values.
    val onTextLayout:(TextLayoutResult)-> Unit = remember(sortedTextStyles, text, xOffset, yOffsetDraw) {
        {
            // Gets a mutable copy, so the list used as a remember key is not the one passed in.
            val map = it.localLayout(sortedTextStyles.toMutableList(), 1,text, xOffset, yOffsetDraw)
            // Only the map's values are kept, in the map's iteration order.
            rects.value = map.values.toList()
        }
    }

    StyleableClickableText(
        text = text,
        modifier = newModifier,
        textStyles = styles,
        linkData = linkData,
        style = styleDefaulted,
        softWrap = softWrap,
        maxLines = maxLines,
        overflow = overflow,
        borderTextColor = dashLineColor,
        offset = offset,
        onTextLayout = onTextLayout,
        onItemHintClick = onItemHintClick
    )

}


// Draws a line under each rect of the gaps, 2dp below its bottom edge
fun Modifier.drawTextArea(
    paths: List<ImmutableList<Rect>>,
    dashLineColor: Color
): Modifier = drawBehind {
    // An empty list draws nothing. Each inner list's rectangles get a 1dp, round-capped line.
    paths.toList().forEachIndexed { _, path->
        path.forEach { rect ->
            drawLine(
                dashLineColor,
                start = rect.topLeft.copy(y = rect.bottom + 2.dp.toPx()),
                end = rect.topRight.copy(y = rect.bottom + 2.dp.toPx()),
                strokeWidth = 1.dp.toPx() ,
                cap = StrokeCap.Round
            )

        }
    }

}
