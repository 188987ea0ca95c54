/*
 * Draws a text with coloured boxes and underlines behind its word and phrase ranges, and turns
 * taps into a callback that reports the tapped range and where it sits on screen. When the text is
 * laid out, HighlightableClickableText turns each styled range into rectangles and keeps them in
 * state. A draw-behind modifier reads that state and paints phrases first, then words. A tap
 * collects every range that holds the tapped offset and chooses one with isPhraseSelected, or
 * falls back to onClick when none match. The layout is also shared through a composition local, so
 * that content such as drawBehindProgress can draw a progress mark under the lines.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.max
import kotlin.math.min
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.spToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.substringOrNull
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.minus
import valsalio.amooz.feature_shared.component.sentence.common.getPathsNode
import valsalio.amooz.feature_shared.component.sentence.common.getSpacings
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableType
import valsalio.amooz.feature_tool_tip.model.ToolTipModel

/**
 * Stays null until HighlightableClickableText has a layout and supplies it around its content;
 * drawBehindProgress reads it and returns without drawing when it is null.
 */
private val LocalTextLayoutInfo: ProvidableCompositionLocal<LocalTextLayoutData?> =
    compositionLocalOf { null }

/**
 * The outer modifier goes to the wrapping Box, and the text itself only gets the draw modifier.
 * Ranges are treated as [from, to) when building rectangles but as from..to inclusive when
 * matching taps.
 */
@Composable
fun HighlightableClickableText(
    text: String,
    modifier: Modifier = Modifier,
    textStyles: ImmutableList<HighlightableText> = persistentListOf(),
    textStylesAlpha: Float = 1f,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    secondClickRequest: SecondClickRequest? = null,
    newWordColor : Color = MainTheme.colors.newWord,
    learningWordColor : Color = MainTheme.colors.learningWord,
    newPhraseColor : Color = MainTheme.colors.newPhrase,
    learningPhraseColor : Color = MainTheme.colors.learningPhrase,
    underlineColor : Color = MainTheme.colors.grey2,
    isUnderLineForWithoutLeitner : Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick : (()->Unit)? = null,
    onLongClick : (()->Unit)?  = null,
    onItemHintClick: (anchor: Rect, relativeClickPointOffset: Offset, clickedWord: ClickableOffsets?, sentence: String?) -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier) {
        // Holds the last layout, or null before the first layout pass; it gates the content slot
        // and supplies the cursor-rect fallback for taps.
        val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
        // Rectangles are in the text's local pixel space, keyed by range. The layout callback
        // writes them, and the draw pass and the tap handler read them. Because the draw lambda
        // reads this state, a new map repaints without rebuilding the modifier.
        val highlightedTextPositions =
            remember { mutableStateOf<Map<HighlightableText, ImmutableList<Rect>>>(emptyMap()) }
        // lineHeight from here replaces the style's own line height. top and bottom are used below
        // to trim highlight boxes so they do not cover the extra line spacing between lines.
        val spacings = style.getSpacings(1.5f)
        val newTextStyle = style.copy(lineHeight = spacings.lineHeight)
        // Plain text with no spans; it is only kept so the tap handler can cut out the clicked
        // range's text.
        val annotatedString = buildAnnotatedString {
            append(text)
        }
        // Rebuilt only when colours, ranges, alpha or the underline flag change; the rectangle map
        // is left out of the keys because it is read as state at draw time.
        val drawModifier = remember(
            textStyles,
            newWordColor,
            learningWordColor,
            newPhraseColor,
            learningPhraseColor,
            underlineColor,
            textStylesAlpha,
            isUnderLineForWithoutLeitner,
        ) {
            Modifier.drawWithCache {
                onDrawBehind {
                    // Despite its name, this is the map of range rectangles, not a colour.
                    val color = highlightedTextPositions.value

                    drawHighlights(
                        color,
                        textStyles,
                        newWordColor,
                        learningWordColor,
                        newPhraseColor,
                        learningPhraseColor,
                        underlineColor,
                        textStylesAlpha,
                        isUnderLineForWithoutLeitner
                    )
                }
            }
        }
        // Recomputes every range's rectangles on each layout pass, after first storing the layout
        // and forwarding it to the caller's onTextLayout.
        val onTextLayoutCallback = remember(textStyles, text, spacings, onTextLayout) {
            { it: TextLayoutResult ->
                textLayoutResult.value = it
                onTextLayout(it)
                val map = mutableMapOf<HighlightableText, ImmutableList<Rect>>()
                for (style in textStyles) {
                    // Ranges whose type reports no style get no rectangles, so they are neither
                    // painted nor found by the first tap lookup.
                    if (!style.type.haveStyle()) continue
                    val startPosition = style.from
                    val endPosition = style.to

                    val linesMap = mutableMapOf<Int, Int>()
                    for (i in startPosition until endPosition) {
                        val line = it.getLineForOffset(i)
                        linesMap[line] = (linesMap[line] ?: 0) + 1
                    }
                    // get key value pairs of linesMap
                    val linesLength = linesMap.entries
                        .sortedBy { it.key }

                    val rects = text.let { textString ->
                        it.getPathsNode(
                            txt = textString,
                            item = ClickableOffsets(
                                start = style.from,
                                end = style.to,
                                key = style.id
                            )
                        )
                    }.toMutableList()

                    val updatedPaths = mutableListOf<Rect>()
                    for (i in rects.indices) {
                        var rect = rects[i]
                        val linIndex = linesLength.getOrNull(i)?.key ?: 0
                        rect =
                            rect.copy(
                                top = if (linIndex != 0) rect.top + spacings.top else rect.top,
                                bottom = if (linIndex == it.lineCount - 1) rect.bottom else rect.bottom - spacings.bottom,
                            )
                        rects[i] = rect
                        updatedPaths.add(rect)
                    }
                    map[style] = updatedPaths.toImmutableList()
                }
                // The whole map is swapped in one assignment, so a draw pass never sees a
                // half-built set of rectangles.
                highlightedTextPositions.value = map
            }
        }
        // start is the text's origin in the same coordinate space as rawClickPointOffset, and
        // offset is the tapped character index. Subtracting start gives a local point to test
        // against the stored rectangles, and adding it back turns the chosen rectangle into an
        // anchor in the caller's space.
        val onItemHintClickCallback = remember<(Offset, Offset, Int) -> Unit>(textStyles, annotatedString, onItemHintClick, onClick) {
            { start: Offset, rawClickPointOffset: Offset, offset: Int ->
                val tempWords = mutableListOf<HighlightableText>()
                val tempWordsRects = mutableListOf<Rect>()
                for (word in textStyles) {
                    // The range check is inclusive, so a tap on the offset just after a range
                    // still matches it.
                    if (offset !in word.from..word.to) continue
                    val positions = highlightedTextPositions.value[word]
                    // The rectangle is chosen in this order: the range's own rectangle that holds
                    // the tap point, then the cursor rectangle at the tapped offset, then the
                    // range's first rectangle.
                    val wordRect =
                        positions?.firstOrNull {
                            val relativeClickPointOffset = rawClickPointOffset - start
                            it.contains(
                                relativeClickPointOffset
                            )
                        } ?: textLayoutResult.value?.getCursorRect(offset)
                        ?: positions?.firstOrNull()

                    // If no rectangle was found, the anchor collapses to a zero-size rectangle at
                    // start.
                    tempWordsRects.add(
                        Rect(
                            (wordRect?.left ?: 0f) + start.x,
                            (wordRect?.top ?: 0f) + start.y,
                            (wordRect?.right ?: 0f) + start.x,
                            (wordRect?.bottom ?: 0f) + start.y
                        )
                    )
                    tempWords.add(word)
                }

                // Only the first two matches are compared, in textStyles order; any third or later
                // match is ignored.
                if (tempWords.size > 0) {
                    val firstWord = tempWords[0]
                    val secondWord = tempWords.getOrNull(1)
                    val (clickedWord, clickedRect) = when {
                        secondWord == null -> {
                            firstWord to tempWordsRects.getOrNull(0)
                        }
                        // For example, a learning word listed before a new phrase gives true, so
                        // the phrase and its anchor are reported.
                        isPhraseSelected(firstWord.type, secondWord.type) -> {
                            secondWord to tempWordsRects.getOrNull(1)
                        }
                        else -> {
                            firstWord to tempWordsRects.getOrNull(0)
                        }
                    }
                    val sentence =
                        annotatedString.substringOrNull(clickedWord.from, clickedWord.to)
                    onItemHintClick(
                        clickedRect ?: Rect.Zero,
                        rawClickPointOffset,
                        ClickableOffsets(
                            start = clickedWord.from,
                            end = clickedWord.to,
                            key = clickedWord
                        ),
                        sentence
                    )
                }else{
                    // A tap that hits no range becomes a plain click, if the caller gave one.
                    onClick?.invoke()
                }
            }
        }
        // AvidaClickableText reports taps as (origin, raw point, character offset), which matches
        // the callback's parameters.
        AvidaClickableText(
            text = annotatedString,
            modifier = drawModifier,
            style = newTextStyle,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayoutCallback,
            secondClickRequest = secondClickRequest,
            onLongClick = onLongClick,
            onClick = onItemHintClickCallback,
        )
        // Content is only composed after the first layout exists. It receives the caller's
        // original style, not the one with the changed line height.
        if (textLayoutResult.value != null && content != null)
            CompositionLocalProvider(
                LocalTextLayoutInfo provides LocalTextLayoutData(textLayoutResult.value!!,style)
            ) {
                content()
            }
    }
}

/**
 * Forwards every argument to HighlightableClickableText inside a SelectionContainer. onClick and
 * onLongClick are forced to null, so a tap outside every range does nothing.
 */
@Composable
fun HCSText(
    text: String,
    modifier: Modifier = Modifier,
    textStyles: ImmutableList<HighlightableText> = persistentListOf(),
    textStylesAlpha: Float = 1f,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    secondClickRequest: SecondClickRequest? = null,
    newWordColor : Color = MainTheme.colors.newWord,
    learningWordColor : Color = MainTheme.colors.learningWord,
    newPhraseColor : Color = MainTheme.colors.newPhrase,
    learningPhraseColor : Color = MainTheme.colors.learningPhrase,
    underlineColor : Color = MainTheme.colors.grey2,
    isUnderLineForWithoutLeitner : Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onItemHintClick: (anchor: Rect, rawClickPointOffset: Offset, clickedWord: ClickableOffsets?, sentence: String?) -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    SelectionContainer {
        val toolTipInfo = LocalScaffoldInfo.current
        fun onItemHintClickLocal(anchor: Rect, rawClickPointOffset: Offset, clickedWord: ClickableOffsets?, sentence: String?) {
            val toolTipModel = ToolTipModel(
                headers = arrayListOf(sentence.orEmpty())
            )
            toolTipInfo.toolTipState = toolTipInfo.toolTipState.copy(
                toolTipModel = toolTipModel,
                isPopupVisible = true,
                clickFrame = anchor - toolTipInfo.offset,
                exactOffset = rawClickPointOffset,
                clickedText = sentence
            )
        }
        HighlightableClickableText(
            modifier = modifier,
            text = text,
            textStyles = textStyles,
            textStylesAlpha = textStylesAlpha,
            style = style,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            secondClickRequest = secondClickRequest,
            newWordColor = newWordColor,
            learningWordColor = learningWordColor,
            newPhraseColor = newPhraseColor,
            learningPhraseColor = learningPhraseColor,
            underlineColor = underlineColor,
            isUnderLineForWithoutLeitner = isUnderLineForWithoutLeitner,
            onTextLayout = onTextLayout,
            onClick = null,
            onLongClick = null,
            onItemHintClick = onItemHintClick,
            content = content,
        )
    }
}

// Whether the second (phrase) type should be picked over the first (word) type
fun isPhraseSelected(word: HighlightableType, phrase: HighlightableType?): Boolean {
    // Checks are made in order: new status first, then Leitner learning. When neither settles it,
    // the phrase wins only if all four flags are equal, so a difference in haveComment alone keeps
    // the word. Every branch returns false when phrase is null.
    return if(word.isNew && (phrase!=null && !phrase.isNew)){
        false
    }else if((!word.isNew && (phrase!=null && phrase.isNew))){ // Keep new instead of learning
        true
    }else if(word.isLearningWithLeitner && (phrase!=null && !phrase.isLearningWithLeitner)){
        false
    }else if((!word.isLearningWithLeitner && (phrase!=null && phrase.isLearningWithLeitner)) ){
        true
    }else{
        phrase != null && word.isNew == phrase.isNew &&
                word.haveComment == phrase.haveComment &&
                word.isLearningWithoutLeitner == phrase.isLearningWithoutLeitner &&
                word.isLearningWithLeitner == phrase.isLearningWithLeitner
    }
}

/**
 * Draws a short fading mark under the line where progress falls along the text shared by
 * LocalTextLayoutInfo; it draws nothing outside that content slot or when progress is null.
 */
@Composable
fun drawBehindProgress(
    modifier: Modifier = Modifier,
    progress: Float?,
    color : Color = MainTheme.colors.grey1,
    isLtr: Boolean = true,
) {
    val data = LocalTextLayoutInfo.current ?: return
    val textLayoutResult = data.layout ?: return
    // Uses the caller's style. For example, lineHeight 18sp and fontSize 16sp give 27 - 21.33 =
    // 5.67, so bottomSpacing is 0.2125 × 5.67 ≈ 1.2sp converted to pixels.
    val optimumSpace = (data.style.lineHeight * 1.5).value - data.style.fontSize.value * 4 / 3
    val bottomSpacing = 0.2125f * optimumSpace.sp.spToPx()
    val drawModifier = remember(textLayoutResult,progress,bottomSpacing,color,isLtr) {
        Modifier.drawWithCache {
            onDrawBehind {
                progress?.let {
                    drawProgressLine(
                        textLayoutResult = textLayoutResult,
                        progress = it,
                        bottomSpacing = bottomSpacing,
                        color = color,
                        isLtr = isLtr,
                    )
                }
            }
        }
    }
    // The Box is given the layout's pixel size so that its drawing coordinates match the layout's
    // own line positions.
    Box(
        modifier = modifier
            .size(width = pxToDp(textLayoutResult.size.width), height = pxToDp(textLayoutResult.size.height))
            .then(
                other = drawModifier
            )
    )
}

/**
 * Treats all lines as one strip of their widths placed end to end. It finds where progress × total
 * width lands on that strip, then draws a gradient line under that point on its line.
 */
private fun DrawScope.drawProgressLine(
    textLayoutResult: TextLayoutResult,
    progress: Float = 0.69f, // Progress should be between 0f and 1f
    bottomSpacing : Float,
    color : Color,
    isLtr : Boolean = true,
    strokeWidth : Float = 2.dp.toPx()
) {
    // The mark reaches up to a quarter of the drawing width on each side of the point. For
    // example, a width of 400 gives a radius of 100, so the mark is at most 200 px long.
    val radius = this.size.width / 2 / 2
    val layout = textLayoutResult

    // Calculate total width of all lines (right_i - left_i for each line)
    var totalWidth = 0f
    // For example, line widths of 300 and 120 give a total of 420, so progress 0.8 targets 336.
    for (i in 0 until layout.lineCount) {
        totalWidth += layout.getLineRight(i) - layout.getLineLeft(i)
    }

    // Calculate target progress position
    val targetProgress = totalWidth * progress

    // Determine which line the progress point is on
    var currentPosition = 0f
    var targetLineIndex = -1

    for (lineIndex in 0 until layout.lineCount) {
        val currentLineWidth =
            layout.getLineRight(lineIndex) - layout.getLineLeft(lineIndex)
        val lineEndPosition = currentPosition + currentLineWidth

        // Both bounds are inclusive, so a value exactly on a boundary goes to the earlier line.
        // Progress below 0 or above 1, or text with no lines, leaves the index at -1 and nothing
        // is drawn.
        if (targetProgress >= currentPosition && targetProgress <= lineEndPosition) {
            targetLineIndex = lineIndex
            currentPosition = lineEndPosition
            break
        }

        currentPosition = lineEndPosition
    }

    if (targetLineIndex != -1) {
        // The extra gap is added only under the text's last line.
        val bottomGap = if (targetLineIndex == layout.lineCount - 1) bottomSpacing else 0f
        // Calculate the x coordinate on the target line
        val pointX = if(isLtr){
            targetProgress - (currentPosition - (layout.getLineRight(targetLineIndex) - layout.getLineLeft(targetLineIndex)))
        }else{
            layout.getLineRight(targetLineIndex) - (targetProgress - (currentPosition - (layout.getLineRight(targetLineIndex) - layout.getLineLeft(targetLineIndex))))
        }
        // Both ends are clamped to the line's left and right, so the mark never reaches past the
        // text of that line.
        val pointXStart = max(layout.getLineLeft(targetLineIndex), min(layout.getLineRight(targetLineIndex), pointX - radius))
        val pointXEnd = min(layout.getLineRight(targetLineIndex), max(layout.getLineLeft(targetLineIndex), pointX + radius))
        // The rectangle has zero height, so its top-left and bottom-right corners make a
        // horizontal segment at the line bottom plus the gap.
        val lineRect = Rect(
            Offset(pointXStart, layout.getLineBottom(targetLineIndex) + bottomGap),
            Offset(pointXEnd, layout.getLineBottom(targetLineIndex) + bottomGap)
        )

        // Draw only the current progress
        drawLine(
            brush = Brush.radialGradient(
                listOf(
                    color,
                    color.copy(alpha = 0f)
                ),
                center = lineRect.center,
                radius = max(1f, lineRect.size.width / 2)
            ),
            start = lineRect.topLeft,
            end = lineRect.bottomRight,
            strokeWidth = strokeWidth
        )
    }
}

/**
 * Order matters: new beats Leitner learning, which beats learning without Leitner. Learning
 * without Leitner gets underlineColor only when the flag is set, and the learning fill otherwise.
 * A type that is none of these gets Transparent.
 */
private fun HighlightableType.highlightColor(
    newWordColor : Color,
    newPhraseColor : Color,
    learningWordColor : Color,
    learningPhraseColor : Color,
    isUnderLineForWithoutLeitner : Boolean,
    underlineColor: Color,
): Color {
    return when {
        isNew && !isPhrase -> {
            newWordColor
        }
        isNew && isPhrase -> {
            newPhraseColor
        }
        isLearningWithLeitner && !isPhrase -> {
            learningWordColor
        }
        isLearningWithLeitner && isPhrase -> {
            learningPhraseColor
        }
        !isLearningWithoutLeitner -> {
            Color.Transparent
        }
        !isPhrase && isLearningWithoutLeitner && isUnderLineForWithoutLeitner -> {
            underlineColor
        }
        isLearningWithoutLeitner && isPhrase && isUnderLineForWithoutLeitner -> {
            underlineColor
        }
        isLearningWithoutLeitner && !isPhrase -> {
            learningWordColor
        }
        isLearningWithoutLeitner && isPhrase -> {
            learningPhraseColor
        }
        else -> Color.Transparent
    }
}

/**
 * additionalSize moves the box up and left, and additionalStroke enlarges it. The underline is
 * moved down by the stroke height only. With (5,5) and (10,10), the box reaches 5 px past each
 * side and the line lies 10 px below the range's bottom.
 */
private fun DrawScope.drawHighlightRects(
    text: HighlightableText,
    rects: Map<HighlightableText, ImmutableList<Rect>>,
    isUnderLineForWithoutLeitner : Boolean,
    textStylesAlpha : Float,
    underlineColor : Color,
    newWordColor : Color,
    newPhraseColor : Color,
    learningWordColor : Color,
    learningPhraseColor : Color,
    additionalSize: Offset,
    additionalStroke: Size,
) {
    val textRects = rects[text] ?: return
    textRects.forEach { rect ->
        val haveUnderline = text.type.isLearningWithoutLeitner && isUnderLineForWithoutLeitner
        // The fill is skipped when the colour is Transparent and also whenever underline mode
        // applies, even if highlightColor returns a real colour, for example for a new range that
        // is also learning without Leitner.
        val isTransparent = text.type.highlightColor(
            newWordColor,
            newPhraseColor,
            learningWordColor,
            learningPhraseColor,
            isUnderLineForWithoutLeitner,
            underlineColor
        ) == Color.Transparent
        if (!isTransparent && !haveUnderline) {
            drawRoundRect(
                color = text.type.highlightColor(
                    newWordColor,
                    newPhraseColor,
                    learningWordColor,
                    learningPhraseColor,
                    isUnderLineForWithoutLeitner,
                    underlineColor
                ).copy(alpha = textStylesAlpha),
                topLeft = rect.topLeft - additionalSize,
                size = rect.size + additionalStroke,
                cornerRadius = CornerRadius(10f, 10f)
            )
        }
        // At most one bottom line is drawn for each rectangle: solid red when the range is due for
        // review and has no comment, dashed when it has a comment, otherwise a plain underline
        // only in underline mode. Phrases get a 4 px stroke and words a 3 px stroke.
        if (text.type.isTimeToReview && !text.type.haveComment) {
            drawLine(
                color = Color.Red.copy(alpha = textStylesAlpha),
                strokeWidth = if (text.isPhrase) 4f else 3f,
                start = rect.bottomLeft + additionalStroke.copy(width = 0f),
                end = rect.bottomRight + additionalStroke.copy(width = 0f),
            )
        }else if(text.type.haveComment){
            drawLine(
                color = underlineColor.copy(alpha = textStylesAlpha),
                strokeWidth = if (text.isPhrase) 4f else 3f,
                start = rect.bottomLeft + additionalStroke.copy(width = 0f),
                end = rect.bottomRight + additionalStroke.copy(width = 0f),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f),0f)
            )
        } else {
            if(haveUnderline){
                drawLine(
                    color = underlineColor.copy(alpha = textStylesAlpha),
                    strokeWidth = if (text.isPhrase) 4f else 3f,
                    start = rect.bottomLeft + additionalStroke.copy(width = 0f),
                    end = rect.bottomRight + additionalStroke.copy(width = 0f),
                )
            }
        }
    }
}

/**
 * Phrases are painted in a first pass with 5 px padding, and words in a second pass with none, so
 * word boxes sit on top of any phrase box that overlaps them.
 */
private fun DrawScope.drawHighlights(
    rects: Map<HighlightableText, ImmutableList<Rect>>,
    textStyles: ImmutableList<HighlightableText>,
    newWordColor : Color ,
    learningWordColor : Color ,
    newPhraseColor : Color,
    learningPhraseColor : Color,
    underlineColor : Color,
    textStylesAlpha: Float,
    isUnderLineForWithoutLeitner : Boolean,
) {
    textStyles.forEach { text ->
        if (!text.isPhrase)
            return@forEach
        drawHighlightRects(
            text,
            rects,
            isUnderLineForWithoutLeitner,
            textStylesAlpha,
            underlineColor,
            newWordColor,
            newPhraseColor,
            learningWordColor,
            learningPhraseColor,
            Offset(5f, 5f),
            Size(10f, 10f)
        )
    }

    textStyles.forEach { text ->
        if (text.isPhrase)
            return@forEach
        drawHighlightRects(
            text,
            rects,
            isUnderLineForWithoutLeitner,
            textStylesAlpha,
            underlineColor,
            newWordColor,
            newPhraseColor,
            learningWordColor,
            learningPhraseColor,
            Offset(0f, 0f),
            Size(0f, 0f)
        )
    }
}

/**
 * Shifts an offset by a size; this is how the underline endpoints are moved down by the stroke
 * height.
 */
private operator fun Offset.plus(other: Size): Offset {
    return Offset(x + other.width, y + other.height)
}

/**
 * Grows a box size by the extra stroke size.
 */
private operator fun Size.plus(other: Size): Size {
    return Size(width + other.width, height + other.height)
}

private operator fun Size.minus(other: Size): Size {
    return Size(width - other.width, height - other.height)
}

/**
 * Runs a fixed sentence and five sample ranges through the component, with a no-op tap handler. It
 * passes empty content so the content slot is still composed once a layout exists.
 */
@Composable
fun HighlightableClickableTextPreview() {
    val textStyles = persistentListOf(
        HighlightableText(0, 0, 2, 2, null, false, HighlightableType(false, false, false, false, true, false)),
        HighlightableText(1, 8, 13, 5, null, true, HighlightableType(true, false, false, false, true, false)),
        HighlightableText(1, 9, 13, 5, null, false, HighlightableType(false, false, false, false, true, false)),
        HighlightableText(1, 100, 109, 5, null, false, HighlightableType(false, false, false, false, true, false)),
        HighlightableText(1, 100, 116, 5, null, true, HighlightableType(true, false, false, false, true, false)),
    )
    val style = MainTheme.typography.enBody.copy(fontSize = 16.sp, lineHeight = 18.sp)
    HighlightableClickableText(
        modifier = Modifier.padding(16.dp),
        text = "Hi I am Nimbo and this is a test for HighlightableClickableText. here we will see how it works with different colors and styles ",
        textStyles = textStyles,
        style = style,
        textStylesAlpha = 1f,
        onItemHintClick = { _, _, _, _ -> },
        content = {}
    )
}
