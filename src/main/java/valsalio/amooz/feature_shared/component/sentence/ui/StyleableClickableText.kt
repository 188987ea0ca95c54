/*
 * Draws a sentence whose styled ranges come from createAnnotatedString. It paints hint shapes
 * behind the clickable ranges and maps each tap back to the range that was hit. The composable
 * keeps two values in remembered state: the latest text layout, and the rects that drawBehindHints
 * returns for each item. AvidaClickableText reports layouts into that state, the draw pass reads
 * the layout and stores the rects, and the click handler reads the rects to build a frame for the
 * callback. Two helpers shift style and link offsets by a count, and two previews exercise this
 * composable and EditableSentence.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.substringOrNull
import valsalio.amooz.feature_shared.component.sentence.common.areLayoutsSame
import valsalio.amooz.feature_shared.component.sentence.common.createAnnotatedString
import valsalio.amooz.feature_shared.component.sentence.common.drawBehindHints
import valsalio.amooz.feature_shared.component.sentence.common.getSpacings
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode

@Composable
fun StyleableClickableText(
    text: String,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableText>,
    linkData: List<ClickableOffsets>,
    style: TextStyle = TextStyle.Default,
    spacingScale: Float = 1.5f,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = MainTheme.colors.grey3,
    isClickable: Boolean = true,
    secondClickRequest: SecondClickRequest? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onItemHintClick: (clickFrame: Rect, pressPosition: Offset, item: ClickableOffsets, text: String?) -> Unit,
) {
    // Holds the last layout accepted from onTextLayout. It stays null until the first layout, so
    // any draw before that passes null to drawBehindHints.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The draw pass rewrites this map each time it runs. It is empty before the first draw, so a
    // tap at that point finds no rects and reports a zero-sized frame at localPosition.
    val hintRects = remember { mutableStateOf<Map<ClickableOffsets, List<Rect>>>(emptyMap()) }
    // The annotated string is not remembered, so it is rebuilt on every recomposition from text,
    // textStyles and the theme's blue.
    val annotatedString = createAnnotatedString(text, textStyles, MainTheme.colors.systemColorBlue)

    // Fills in font size and line height from enBody only where the caller left them Unspecified.
    // Inside the initializer, style still names the parameter, so both checks test the caller's
    // values while copy works on the running result.
    val style = style
        .run {
            when {
                style.fontSize == TextUnit.Unspecified -> {
                    copy(fontSize = MainTheme.typography.enBody.fontSize)
                }

                else -> {
                    this
                }
            }
        }
        .run {
            when {
                style.lineHeight == TextUnit.Unspecified -> {
                    copy(lineHeight = MainTheme.typography.enBody.lineHeight)
                }

                else -> {
                    this
                }
            }
        }

    // The scaled line height replaces the style's own line height for the rendered text. The same
    // spacing object is also handed to drawBehindHints, so the text and the hint shapes share one
    // set of measurements.
    val typographySpacing = style.getSpacings(spacingScale)
    val lineHeight = typographySpacing.lineHeight
    val textStyle = style.copy(lineHeight = lineHeight)

    // This lambda is keyed on links, spacing, color and text, so drawBehind keeps the same lambda
    // otherwise. It reads layoutResult and writes hintRects through state, so it sees new values
    // without being recreated.
    val drawScopeFunction: (DrawScope) -> Unit = remember(linkData, typographySpacing, color, text) {
        { drawScope ->
            hintRects.value = drawScope.drawBehindHints(linkData, layoutResult.value, typographySpacing, color, text)
        }
    }

    AvidaClickableText(
        modifier = modifier
            .drawBehind(drawScopeFunction),
        text = annotatedString,
        style = textStyle,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = remember(onTextLayout) {
            { newLayout ->
                if (!areLayoutsSame(newLayout, layoutResult.value)) {
                    // A layout is stored and forwarded only when areLayoutsSame reports it as
                    // different from the previous one. Equivalent layouts therefore neither
                    // rewrite state nor call onTextLayout again.
                    layoutResult.value = newLayout
                    onTextLayout(newLayout)
                }
            }
        },
        secondClickRequest = secondClickRequest,
        onClick = remember(linkData, annotatedString, onItemHintClick, isClickable) {
            { localPosition, pressPosition, offset ->
                // A sentence that is not clickable ignores taps on its links.
                if (isClickable) linkData.forEach { item ->
                    if (item.start <= offset && offset <= item.end) {

                        // Prefer the hint rect under the press, otherwise the item's first rect.
                        val rects = hintRects.value[item]
                        // The item range test is inclusive at both ends, so an offset that equals
                        // one item's end and the next item's start fires the callback for both.
                        // The press is moved into the rects' coordinates first: a press at
                        // (120,40) with localPosition (100,30) is tested as (20,10).
                        val rectForPress = rects?.find {
                            it.contains(pressPosition - Offset(localPosition.x, localPosition.y))
                        }

                        // If no rect lies under the press, the item's first rect is used; if the
                        // item has no rects at all, rect is null.
                        val rect = rectForPress ?: rects?.firstOrNull()

                        // Adding localPosition back turns the rect into the clickable's
                        // coordinates: rect (20,0,60,24) with localPosition (100,30) gives a frame
                        // of (120,30,160,54). A null rect collapses the frame to the point
                        // localPosition. The text argument is the annotated string's substring
                        // over start..end, or null.
                        onItemHintClick(
                            Rect(
                                left = (rect?.left ?: 0f) + localPosition.x,
                                top = (rect?.top ?: 0f) + localPosition.y,
                                right = (rect?.right ?: 0f) + localPosition.x,
                                bottom = (rect?.bottom ?: 0f) + localPosition.y,
                            ),
                            pressPosition,
                            item,
                            annotatedString.substringOrNull(item.start, item.end),
                        )
                    }
                }
            }
        },
    )
}

/**
 * Shifts both ends of every style range by count. For example, from 6, to 7 with count 3 becomes
 * 9..10, and a negative count moves ranges left.
 */
fun List<StyleableText>.shiftForSpeaker(count: Int): List<StyleableText> =
    this.map { it.copy(from = it.from + count, to = it.to + count) }

/**
 * Shifts start and end of every link by count, in the same way as shiftForSpeaker does for styles.
 */
fun List<ClickableOffsets>.shiftLinksForSpeaker(count: Int): List<ClickableOffsets> =
    this.map { it.copy(start = it.start + count, end = it.end + count) }

@Preview
@Composable
fun StyleableClickableTextPreview() {
    val textValue = "saw zelna who made this. lets go to second line"
    val modifier = Modifier
        .height(100.dp)
        .width(195.dp)
        .background(Color.White)
        .padding(10.dp)
    // Sets TextDirection.Content and passes enBody's own line height, so the fallbacks in
    // StyleableClickableText are not used here.
    val textStyle = MainTheme.typography.enBody.copy(
        textDirection = TextDirection.Content,
        lineHeight = MainTheme.typography.enBody.lineHeight,
    )
    // The third range is the only highlighted one. The second range, 11..16, overlaps the link at
    // 14..22.
    val textStyles = listOf(
        StyleableText(
            from = 6,
            to = 7,
            isHighlighted = false,
            style = SpanStyle(color = Color.Red),
        ),
        StyleableText(
            from = 11,
            to = 16,
            isHighlighted = false,
            style = SpanStyle(color = Color.Green),
        ),
        StyleableText(
            from = 21,
            to = 25,
            isHighlighted = true,
            style = SpanStyle(color = Color.Green),
        ),
    )
    // The third link, 14..22, spans parts of two styled ranges, so its hint crosses color
    // boundaries.
    val linkData = listOf(
        ClickableOffsets(
            start = 0,
            end = 4,
            0,
        ),
        ClickableOffsets(
            start = 6,
            end = 10,
            0,
        ),
        ClickableOffsets(
            start = 14,
            end = 22,
            0,
        ),
        ClickableOffsets(
            start = 26,
            end = 36,
            0,
        ),
        ClickableOffsets(
            start = 40,
            end = 46,
            0,
        ),
    )

    // The preview ignores taps, and isClickable is left at its default.
    StyleableClickableText(
        text = textValue,
        textStyles = textStyles,
        modifier = modifier,
        style = textStyle,
        linkData = linkData,
        onItemHintClick = { _, _, _, _ -> }
    )
}

@Preview
@Composable
fun EditableSentencePreviewx() {
    // The ranges run back to back from 0 to 78, each starting where the previous one ends, and the
    // boolean alternates between false and true.
    val inputModes = listOf(

        StyleableTextInputMode(
            0, 11, SpanStyle(Color.Blue),
            false
        ),

        StyleableTextInputMode(
            11, 51, SpanStyle(Color.Green),
            true
        ),

        StyleableTextInputMode(
            51, 56, SpanStyle(Color.Magenta),
            false
        ),

        StyleableTextInputMode(
            56, 60, SpanStyle(Color.Green),
            true
        ),
        StyleableTextInputMode(
            60, 78, SpanStyle(Color.Blue),
            false
        ),

        )

    // The link at 51..56 coincides exactly with the magenta input range.
    val linkData = listOf(
        ClickableOffsets(6, 10, 0),
        ClickableOffsets(51, 56, 0),
        ClickableOffsets(61, 66, 0),
        ClickableOffsets(71, 78, 0),
    )
    // Holds the latest text that onValueChange reports, converted to a string.
    val autoCompleteText = remember { mutableStateOf("") }
    val suggestions = remember { emptyList<StyleableText>().toImmutableList() }

    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        val style = MainTheme.typography.enBody.copy(
            textDirection = TextDirection.Content,
            lineHeight = MainTheme.typography.enBody.lineHeight,
        )
        // The text contains a newline, so the sentence always spans at least two lines.
        EditableSentence(
            modifier = Modifier,
            text = "hello i ag zelna who made this to you can use input aqd this is se\nond line in",
            values = emptyList<String>().toImmutableList(),
            textStyles = inputModes,
            clickableOffsets = linkData,
            style = style,
            onValueChange = { newlySuggestedText ->
                autoCompleteText.value = newlySuggestedText.toString()
            },
            onItemHintClick = { _, _, _, _ -> }
        )
    }
}
