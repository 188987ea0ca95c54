/*
 * Renders a sentence in which styled ranges become gaps, with a short prefix always placed before
 * the text and an optional speaker composable laid over that prefix. The first overload collects
 * link data, the second-click request and a hint-click callback from composition locals, then
 * delegates to the second overload. The second shifts every style and link offset by the prefix
 * length. It lays the text out and feeds the resulting TextLayoutResult back through state, so the
 * gap paths and the speaker overlay bounds can be computed. Until the first layout pass completes,
 * no gap paths are drawn and the overlay has zero size.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import valsalio.amooz.calender.iif
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.LocalComposition
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.newStateFrom
import valsalio.amooz.feature_shared.component.sentence.common.drawTextArea
import valsalio.amooz.feature_shared.component.sentence.common.getSpacings
import valsalio.amooz.feature_shared.component.sentence.common.localLayout
import valsalio.amooz.feature_shared.component.sentence.common.toStyleableText
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode

/**
 * Entry point for callers that rely on the scaffold's composition locals instead of passing link
 * data, a second-click request and a hint callback themselves.
 */
@Composable
fun SentenceWithFixGap(
    text: String,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
    textStyles: List<StyleableTextInputMode>,
    style: TextStyle = TextStyle.Default,
    linkData: List<ClickableOffsets>? = null,
    isClickable: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textColor: Color = MainTheme.colors.grey3,
    backgroundColor: Color = Color.Transparent,
    content: (@Composable BoxScope.() -> Unit)? = null,
    isHighlighted: Boolean = false,
) {
    val localScaffoldInfo = LocalScaffoldInfo.current
    val localMediaController = LocalMediaControllerInfo.current
    val localVideoController = LocalVideoControllerInfo.current
    // Keyed on both sources, so the state is rebuilt when either one changes. Explicit linkData
    // takes precedence over the scaffold's list.
    val myLinkData = remember(linkData, localScaffoldInfo.linkData) {
        mutableStateOf(linkData ?: localScaffoldInfo.linkData)
    }
    val request = localScaffoldInfo.secondRequest
    // This flag is written on every composition of this composable, not once.
    localScaffoldInfo.shouldChangeTextStyleHeader = true
    val composition = LocalComposition(
        tipInfo = localScaffoldInfo,
        mediaController = localMediaController,
        videoController = localVideoController,
    )
    // Remembering the bound reference keyed on composition keeps the callback stable across
    // recompositions while composition stays equal.
    val onItemHintClick = remember(composition) {
        composition::newStateFrom
    }
    SentenceWithFixGap(
        modifier = modifier,
        textStyles = textStyles,
        text = text,
        linkData = myLinkData.value,
        style = style,
        isClickable = isClickable,
        overflow = overflow,
        maxLines = maxLines,
        textColor = textColor,
        request = request,
        backgroundColor = backgroundColor,
        isHighlighted = isHighlighted,
        fillWidth = fillWidth,
        content = content,
        onItemHintClick = onItemHintClick
    )
}

/**
 * Performs the layout work itself. All offsets in textStyles and linkData are relative to text
 * without the prefix.
 */
@Composable
fun SentenceWithFixGap(
    text: String,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
    textStyles: List<StyleableTextInputMode>,
    linkData: List<ClickableOffsets>,
    style: TextStyle = TextStyle.Default,
    isClickable: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textColor: Color = MainTheme.colors.grey3,
    request: SecondClickRequest? = null,
    backgroundColor: Color = MainTheme.colors.questionBackground,
    isHighlighted: Boolean = false,
    startOffset: Int = 0,
    content: (@Composable BoxScope.() -> Unit)? = null,
    onItemHintClick: (rect: Rect, hintPos: Offset, offset: ClickableOffsets, shuffleId: String?) -> Unit,
) {
    Box(modifier = modifier) {
        val hasSpeakerContent = content != null
        // The prefix is prepended to the text in both branches below. Every style and link offset
        // must therefore move right by its length, which is 3 UTF-16 units.
        val contentEmoji = "\uD83D\uDDE3 "

        // Styles are sorted by start offset before shifting. With speaker content, a transparent
        // span over the prefix is also added in front.
        val sortedTextStyles =
            textStyles.sortedWith(Comparator<StyleableTextInputMode> { o1, o2 -> o1.from.compareTo(o2.from) })
                .let {
                    if (hasSpeakerContent) {
                        it.shiftForSpeaker(contentEmoji.length)
                    } else it.map { mode ->
                        mode.copy(
                            from = mode.from + contentEmoji.length,
                            to = mode.to + contentEmoji.length
                        )
                    }
                }
        // startOffset is applied only here. The gap layout below uses the sorted list with its own
        // extraSpace of 1.
        val updatedTextStyles = sortedTextStyles.toStyleableText(extraSpace = startOffset)

        // Missing font size and line height fall back to the enBody typography values, so the
        // spacing computed from them has concrete units.
        val textStyle = run {
            val style = if (style.fontSize == TextUnit.Unspecified) {
                style.copy(fontSize = MainTheme.typography.enBody.fontSize)
            } else style
            return@run if (style.lineHeight == TextUnit.Unspecified) {
                style.copy(lineHeight = MainTheme.typography.enBody.lineHeight)
            } else style
        }
        val layoutResult = remember {
            mutableStateOf<TextLayoutResult?>(null)
        }
        // The 1.2 ratio here must match spacingScale passed to StyleableClickableText, or the gap
        // paths and the laid-out lines drift apart.
        val spacings = textStyle.getSpacings(lineHeightRatio = 1.2f)
        // Recomputed whenever a new layout arrives. Before the first onTextLayout call this yields
        // an empty list.
        val lines = remember(layoutResult.value, updatedTextStyles) {
            mutableStateOf(
                layoutResult.value?.let {
                    it.localLayout(
                        newTextStyles = sortedTextStyles.toMutableList(),
                        extraSpace = 1,
                        newText = contentEmoji + text,
                        spacing = spacings
                    )
                }?.map { it.value } ?: listOf()
            )
        }
        // Written from onTextLayout and read in graphicsLayer, so the overlay follows the prefix's
        // position after each layout pass.
        val speakerBoundsRect = remember {
            mutableStateOf(Rect.Zero)
        }
        val speakerLineCount = remember {
            mutableStateOf(1)
        }
        val textModifier = Modifier
            .iif(fillWidth) {
                fillMaxWidth()
            }
            .background(color = backgroundColor)
            .drawTextArea(
                paths = lines.value,
                dashLineColor = textColor
            )
        // Applies the spaced line height so the text leaves room for the drawn gap areas.
        val spacedTextStyle = textStyle.copy(lineHeight = spacings.lineHeight)
        // Links get the same prefix shift as the styles so click ranges still line up with the
        // displayed text.
        val links = linkData.shiftLinksForSpeaker(
            count = contentEmoji.length,
        )
        StyleableClickableText(
            modifier = textModifier,
            text = contentEmoji + text,
            style = spacedTextStyle,
            linkData = links,
            textStyles = updatedTextStyles,
            isClickable = isClickable,
            overflow = overflow,
            maxLines = maxLines,
            color = textColor,
            secondClickRequest = request,
            spacingScale = 1.2f,
            onItemHintClick = onItemHintClick,
            onTextLayout = { result ->
                layoutResult.value = result
                if (hasSpeakerContent) {
                    // The range end is exclusive, so length - 1 covers the prefix without its
                    // trailing space.
                    speakerBoundsRect.value = result.getPathForRange(
                        0,
                        contentEmoji.length - 1,
                    ).getBounds()
                    // The line count is used below to decide whether the overlay height needs
                    // trimming.
                    speakerLineCount.value = result.lineCount
                }
            },
        )
        // The overlay is drawn only when content exists. Otherwise the prefix stays as visible
        // text.
        if (hasSpeakerContent) {
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // The translation is in pixels taken from the layout bounds, while the
                        // size below is converted to dp.
                        translationX = speakerBoundsRect.value.left
                        translationY = speakerBoundsRect.value.top
                    }
                    .size(
                        width = pxToDp(speakerBoundsRect.value.width),
                        height = pxToDp(speakerBoundsRect.value.height).minus(
                            if (speakerLineCount.value > 1) pxToDp(spacings.bottom)
                            else 0.dp
                        )
                    )
            ) {
                content?.invoke(this)
            }
        }
    }
}

/**
 * Hides the prefix by styling offsets 0 until count as transparent. Each existing range is moved
 * by count, so with count 3 a style from 5 to 100 becomes 8 to 103.
 */
fun List<StyleableTextInputMode>.shiftForSpeaker(count: Int): List<StyleableTextInputMode> {
    val initSpeakerMode = listOf(
        StyleableTextInputMode(
            from = 0,
            to = count,
            style = SpanStyle(
                color = Color.Transparent
            )
        )
    )
    // The hiding span comes first, which keeps the list ordered by start when the input is already
    // sorted.
    return initSpeakerMode + this.map {
        it.copy(
            from = it.from + count,
            to = it.to + count
        )
    }
}

@Preview
@Composable
fun SentenceWithFixGapPreview() {
    // A fixed 390 dp width forces wrapping, so the multi-line paths can be seen.
    Box(modifier = Modifier.width(390.dp)) {
        // The offsets 5..100 and 107..110 refer to the text as given. The composable shifts them
        // internally.
        SentenceWithFixGap(
            textStyles = listOf(
                StyleableTextInputMode(
                    5,
                    100,
                    SpanStyle(),
                    true,
                    false
                ),
                StyleableTextInputMode(
                    107,
                    110,
                    SpanStyle(),
                    true,
                    false
                )
            ),
            text = "Whether the text should break at soft line breaks. " +
                    "If false, the glyphs in the maximum number of lines for the text to span, media.example/uploads/tts_MP_3_com_Voice_Text_2022_11_15_14_7_15_36ad568bcf.mp3 more test",
            linkData = listOf(),
            onItemHintClick = { _, _, _, _, -> }
        )
    }
}
