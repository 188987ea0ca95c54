/*
 * Renders text with span styles and dashed underlines beneath clickable ranges, and maps taps on
 * those ranges to their on-screen boxes. StyleableClickableText builds the styled string, enlarges
 * the line height and splits the extra space into a top trim and a bottom trim. Once a layout
 * arrives it is stored. Each draw pass then turns every link range into per-line rectangles via
 * getPathsNode, trims them, draws the underlines and saves the rectangles in state. A tap at a
 * character index looks up those saved rectangles to report which box was hit, and two previews
 * exercise this and the editable sentence.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.flatten
import androidx.core.graphics.PathSegment

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

import valsalio.amooz.common.extension.spToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.substringOrNull
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.ui.EditableSentence
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText

/**
 * Taps reach onItemHintClick with the hit box shifted by offset, the raw tap position, the link
 * and the link's text. With enabled false, taps do nothing, and borderTextColor colors the dashed
 * underline.
 */
@Composable
fun StyleableClickableText(
    text: String,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableText>,
    linkData: List<ClickableOffsets>,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    borderTextColor: Color = MainTheme.colors.grey3,
    offset: Offset = Offset.Zero,
    enabled: Boolean = true,
    secondClickRequest: Offset = Offset.Zero,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit
) {
    // Highlighted style ranges take the theme's blue link color, while the other ranges keep their
    // own color.
    val processedText = createAnnotatedString(
        text = text,
        data = textStyles,
        linkTextColor = MainTheme.colors.systemColorBlue,
    )
    // Holds the last distinct layout. It is null until the first onTextLayout call, and while it
    // is null, drawBehind yields no boxes and no underlines.
    val layoutResultState: MutableState<TextLayoutResult?> = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // Per-link boxes are written on every draw pass and read at tap time, so a click always uses
    // the boxes from the latest draw.
    val rects: MutableState<Map<ClickableOffsets, List<Rect>>> = remember {
        mutableStateOf<Map<ClickableOffsets, List<Rect>>>(mapOf())
    }

    // The two weights sum to 1, so the extra line space is split between a top trim and a bottom
    // trim.
    val linkSpaceForStyle = 0.7875f
    val underlineWeight = 0.2125f
    // unspecified
    var processedStyle =
        if (style.fontSize == TextUnit.Unspecified) {
            style.copy(fontSize = MainTheme.typography.enBody.fontSize)
        } else { style }
    processedStyle = if (processedStyle.lineHeight ==
        TextUnit.Unspecified
    ) {
        // A missing line height also falls back to the theme body value, because the code below
        // scales it.
        processedStyle
            .copy(
                lineHeight =
                MainTheme
                    .typography
                    .enBody
                    .lineHeight,
            )
    } else { processedStyle }

    // calculate spaces
    val space =
        processedStyle
            .lineHeight.times(1.5)
    // Font size times 4/3 serves as the glyph height that is subtracted from the enlarged line
    // height.
    val textSize = processedStyle
        .fontSize.value * 4 / 3
    // With a 24sp line height and 16sp font, space is 36sp and textSize is about 21.33, so spacePx
    // is the spToPx result of about 14.67sp. topSpacing then equals about 11.55sp and
    // bottomSpacing about 3.12sp of that result.
    val spacePx =
        (space.value - textSize).sp.spToPx()
    val topSpacing =
        spacePx.times(linkSpaceForStyle)
    val bottomSpacing =
        spacePx.times(underlineWeight)
    // The text is laid out with this enlarged height, so the rectangles taken from the layout
    // include the extra space that the trims later remove.
    processedStyle = processedStyle.copy(
        lineHeight = space,
    )
    // Runs on each draw. The rects are recomputed from the stored layout, so they follow every
    // relayout.
    val modifierOnDraw = modifier.drawBehind {
        rects.value = drawBehind(
            linkData = linkData,
            layout = layoutResultState.value,
            topSpacing = topSpacing,
            bottomSpacing = bottomSpacing,
            dashLineColor = borderTextColor,
            text = text,
        )
    }
    // Only layouts that differ from the stored one are stored and forwarded to onTextLayout.
    // Reporting an identical layout again therefore rewrites no state and makes no callback.
    val onTextLayoutState = remember(onTextLayout) {
        { passedLayout: TextLayoutResult ->
            if (!areLayoutsSame(
                    passedLayout,
                    layoutResultState.value
                )
            ) {
                layoutResultState.value = passedLayout
                onTextLayout(passedLayout)
            }
        }
    }

//    clickable detector
    val onClick = remember(linkData, processedText, onItemHintClick, enabled) {
        { offset: Offset, position: Offset, index: Int ->
            // While disabled, taps on links are ignored.
            if (enabled) linkData.forEach { item ->
                if (item.start <= index && index <= item.end) {
                    // First tries the box that contains the tap, with offset removed so the
                    // comparison happens in the boxes' space. If no box contains the tap, it falls
                    // back to the link's first box, and to null when the link has no boxes.
                    val rect = rects.value[item]
                        ?.firstOrNull {
                            it.contains(position - Offset(offset.x, offset.y))
                        } ?: rects.value[item]
                        ?.firstOrNull()

                    // A null box becomes a zero-size rect at offset. Both ends of a link range are
                    // inclusive, and every link whose range includes index triggers its own call.
                    onItemHintClick(
                        Rect(
                            left = (rect?.left ?: 0f) + offset.x,
                            top = (rect?.top ?: 0f) + offset.y,
                            right = (rect?.right ?: 0f) + offset.x,
                            bottom = (rect?.bottom ?: 0f) + offset.y,
                        ),
                        position,
                        item,
                        processedText.substringOrNull(item.start, item.end),
                    )
                }
            }
        }
    }
    // Its onClick receives an offset, a tap position and a character index, which the lambda above
    // matches against the link ranges.
    AvidaClickableText(
        text = processedText,
        modifier = modifierOnDraw,
        style = processedStyle,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayoutState,
        secondClickRequest = secondClickRequest,
        onClick = onClick
    )
}

@Composable
fun createAnnotatedString(
    text: String,
    data: List<StyleableText>,
    linkTextColor: Color
): AnnotatedString {
    // Styles that start at or beyond the end of the text are dropped, and style ends are clamped
    // to the text length. For text of length 10, a style from 8 to 15 covers 8 until 10.
    val stringBuilder = AnnotatedString.Builder()
    stringBuilder.append(text)
    data.forEach { item ->
        if (item.from < text.length) {
            stringBuilder.addStyle(
                style = item.style.copy(
                    color = if (item.isHighlighted) {
                        linkTextColor
                    } else {
                        item.style.color
                    }
                ),
                start = item.from,
                end = if (item.to < text.length) {
                    item.to
                } else {
                    text.length
                },
            )
        }
    }
    return stringBuilder.toAnnotatedString()
}

/**
 * A null previous counts as different, so the first layout is always stored. Beyond size, line
 * count and both baselines, the check compares each line's top, end, bottom and right.
 */
fun areLayoutsSame(
    new: TextLayoutResult,
    previous: TextLayoutResult?,
): Boolean = previous?.let {
    new.size == previous.size &&
        new.lineCount == previous.lineCount &&
        new.firstBaseline == previous.firstBaseline &&
        new.lastBaseline == previous.lastBaseline &&
        run {
            (0 until new.lineCount).forEach {
                if (new.getLineTop(it) != previous.getLineTop(it) ||
                    new.getLineEnd(it) != previous.getLineEnd(it) ||
                    new.getLineBottom(it) != previous.getLineBottom(it) ||
                    new.getLineRight(it) != previous.getLineRight(it)
                ) {
                    // The first mismatching line ends the loop with false.
                    return@run false
                }
            }
            true
        }
} ?: false

/**
 * Links whose start lies past the end of the text are skipped and get no entry in the returned
 * map.
 */
fun DrawScope.drawBehind(
    linkData: List<ClickableOffsets>,
    layout: TextLayoutResult?,
    topSpacing: Float,
    bottomSpacing: Float,
    dashLineColor: Color,
    text: String,
): Map<ClickableOffsets, List<Rect>> {
    val dataBoundBox = mutableMapOf<ClickableOffsets, List<Rect>>()
    layout?.let { textLayoutResult ->
        linkData.forEach { item ->
            if (item.start <= text.length) {
                // The line index starts at the link's first line and advances once per rectangle.
                // It therefore tracks the lines only when getPathsNode yields one rectangle per
                // line, in order.
                var lineIndex = textLayoutResult.getLineForOffset(item.start)
                val nodes = textLayoutResult.getPathsNode(
                    txt = text,
                    item = item,
                ).map {
                    val top = it.top +
                        lineIndex.let { _ ->
                            if (lineIndex == 0) {
                                0f
                            } else {
                                topSpacing
                            }
                        }
                    val node = it.copy(
                        top = top,
                        bottom = it.bottom -
                            if (lineIndex != textLayoutResult.lineCount - 1) {
                                bottomSpacing
                            } else {
                                0f
                            },
                    )
                    lineIndex++
                    node
                }.toImmutableList()
                dataBoundBox[item] = nodes
                nodes.forEach { node ->
                    drawPath(
                        Path().apply {
                            // The underline is a horizontal dashed stroke set 2 below the trimmed
                            // bottom and 3 wide, with 10-unit dashes and gaps. These offsets use
                            // the numeric dp values directly.
                            moveTo(node.left, node.bottom + 2.dp.value)
                            lineTo(node.right, node.bottom + 2.dp.value)
                        },
                        style = Stroke(
                            width = 3.dp.value,
                            pathEffect =
                                PathEffect.dashPathEffect(
                                    floatArrayOf(10F, 10F),
                                    0f,
                                ),
                        ),
                        color = dashLineColor,
                    )
                }
            }
        }
    }
    return dataBoundBox
}

/**
 * Returns an empty list only when both start and end lie past the text. An end past the text is
 * clamped to the text length.
 */
fun TextLayoutResult.getPathsNode(
    txt: String,
    item: ClickableOffsets
): ArrayList<Rect> {
    val nodes = arrayListOf<Rect>()
    if (item.start > txt.length &&
        item.end > txt.length
    ) {
        return nodes
    }
    val path =
        getPathForRange(
            item.start,
            if (item.end > txt.length) txt.length else item.end,
        )
    // Segments can be read only from an Android path, so any other Path implementation throws.
    if (path !is AndroidPath) {
        throw UnsupportedOperationException(
            "Unable to obtain android.graphics.Path",
        )
    }
    // flatten approximates the path with straight segments, so the top and bottom edges of each
    // rectangle in the range path appear as horizontal segments.
    val segments: List<PathSegment> = path.internalPath.flatten().toList()
    segments.forEachIndexed { index, segment ->
        when {
            (
                segment.start.y == segment.end.y
            ) -> {
                // Only later segments are searched. For example, a top edge from (10, 0) to (50,
                // 0) pairs with a later edge from (50, 20) to (10, 20), giving Rect(10, 0, 50,
                // 20).
                segments.subList(
                    index + 1,
                    segments.size,
                ).findMatch(segment)?.let {
                    Rect(
                        left = segment.start.x,
                        top = segment.start.y,
                        right = it.start.x,
                        bottom = it.start.y,
                    ).let {
                        // Rectangles that fail the line check are left out of the result.
                        if (checkIsInLineBound(
                                result = this,
                                rect = it,
                            )
                        ) {
                            nodes.add(it)
                        }
                    }
                }
            }
        }
    }
    return nodes
}

/**
 * Returns false only when some line's bottom equals the rectangle's bottom but that line's box
 * does not contain the rectangle's center. A rectangle whose bottom matches no line passes.
 */
private fun checkIsInLineBound(
    result: TextLayoutResult,
    rect: Rect
): Boolean {
    (0 until result.lineCount).forEach { index ->
        if (rect.bottom ==
            result.getLineBottom(
                index,
            ) &&
            !Rect(
                result.getLineLeft(
                    index,
                ),
                result.getLineTop(
                    index,
                ),
                result.getLineRight(
                    index,
                ),
                result.getLineBottom(
                    index,
                ),
            ).contains(rect.center)
        ) {
            return false
        }
    }
    return true
}

// finds the horizontal segment running back over the same x range
private fun List<PathSegment>.findMatch(
    segment: PathSegment
): PathSegment? {
    // Returns the first horizontal segment that starts at the given segment's end x and ends at
    // its start x. The y values are ignored.
    this.forEach { pathSegment ->
        if (pathSegment.start.y == pathSegment.end.y &&
            segment.start.x == pathSegment.end.x &&
            segment.end.x == pathSegment.start.x
        ) {
            return pathSegment
        }
    }
    return null
}

/**
 * Shows sample text with three colored ranges, one of them highlighted, and five link ranges. The
 * fixed 195 by 100 dp box makes the text wrap.
 */
@Preview("LinkableClickableText")
@Composable
fun StyleableClickableTextPreview() {
    StyleableClickableText(
        text = "sawq ag orbex who made this. lets go to second line",
        modifier = Modifier
            .height(100.dp)
            .width(195.dp)
            .background(Color.White)
            .padding(10.dp),
        textStyles = listOf<StyleableText>(
            StyleableText(
                6,
                7,
                false,
                SpanStyle(Color.Red),
            ),
            StyleableText(
                11,
                16,
                false,
                SpanStyle(Color.Green),
            ),
            StyleableText(
                21,
                25,
                true,
                SpanStyle(Color.Green),
            ),
        ),
        linkData = listOf<ClickableOffsets>(
            ClickableOffsets(0, 4, 0),
            ClickableOffsets(6, 10, 0),
            ClickableOffsets(14, 22, 0),
            ClickableOffsets(26, 36, 0),
            ClickableOffsets(40, 46, 0),
        ),
        onItemHintClick = { _, _, _, _ ->

        },
        style = MainTheme.typography.enBody.copy(
            textDirection = TextDirection.Content,
            lineHeight = MainTheme.typography.enBody.lineHeight,
        ),
    )
}

/**
 * Feeds EditableSentence sample input-mode styles and link ranges over a sentence that contains a
 * line break.
 */
@Preview("SentenceCompose")
@Composable
fun EditableSentencePreview() {
    val styles =
        listOf<StyleableTextInputMode>(
            StyleableTextInputMode(
                0,
                11,
                SpanStyle(Color.Blue),
                false,
            ),
            StyleableTextInputMode(
                11,
                51,
                SpanStyle(Color.Green),
                true,
            ),
            StyleableTextInputMode(
                51,
                56,
                SpanStyle(Color.Magenta),
                false,
            ),
            StyleableTextInputMode(
                56,
                60,
                SpanStyle(Color.Green),
                true,
            ),
            StyleableTextInputMode(
                60,
                78,
                SpanStyle(Color.Blue),
                false,
            ),
        )
    val linkData =
        listOf<ClickableOffsets>(
            ClickableOffsets(6, 10, 0),
            ClickableOffsets(51, 56, 0),
            ClickableOffsets(61, 66, 0),
            ClickableOffsets(71, 78, 0),
        )
    // Keeps the string form of the latest layout reported through onTextLayout.
    val valueTmp = remember { mutableStateOf("") }
    val boundsTmp = remember {
        mapOf<ClickableOffsets, List<Rect>>().toImmutableMap()
    }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EditableSentence(
            text = "hello i ag orbex who made this to you can use input aqd this is se\nond line in",
            modifier = Modifier,
            values = mapOf<StyleableTextInputMode, String>().toImmutableMap(),
            textStyles = styles,
            clickableOffsets = linkData,
            style = MainTheme.typography.enBody.copy(
                textDirection = TextDirection.Content,
                lineHeight = MainTheme.typography.enBody.lineHeight,
            ),
            onTextLayout = { m ->
                valueTmp.value = m.toString()
            },
            onValueChange = {},
            onItemHintClick = { clickFrame, _, item, _ ->

            },
        )
    }
}
