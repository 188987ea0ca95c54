/*
 * Draws a text with coloured rounded fills and underlines over character ranges (words and
 * phrases), maps a tap to the range under it, and can draw a fading progress mark under the text.
 * Each text layout pass stores the TextLayoutResult in state. The same pass turns every styled
 * range into per-line rectangles, adjusted for the enlarged line height, and keeps them in state
 * that the draw-behind block reads. Phrases are painted before words, so word fills sit on top of
 * them. Optional content is composed only after the first layout and gets the layout and original
 * style through a composition local, which drawBehindProgress reads to place its mark.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.ui

import valsalio.amooz.feature_shared.component.sentence.ui.LocalTextLayoutData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.spToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.substringOrNull
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableType

/**
 * Shows text with highlight rectangles behind the ranges in textStyles. A tap on a character
 * offset covered by a range reports that range through onItemHintClick, and a tap outside every
 * range reports nothing. Highlight geometry is rebuilt on every layout pass, so it follows
 * wrapping and size changes.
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
  secondClickRequest: Offset = Offset.Zero,
  newWordColor: Color = MainTheme.colors.newWord,
  learningWordColor: Color = MainTheme.colors.learningWord,
  newPhraseColor: Color = MainTheme.colors.newPhrase,
  learningPhraseColor: Color = MainTheme.colors.learningPhrase,
  underlineColor: Color = MainTheme.colors.grey2,
  isUnderLineForWithoutLeitner: Boolean = false,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
  content: @Composable (() -> Unit)? = null,
) {
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    val annotatedString = buildAnnotatedString { append(text) }

    var localLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    var paths by remember { mutableStateOf(emptyMap<HighlightableText, ImmutableList<Rect>>()) }

    // An unspecified line height is kept as is. Any other value is multiplied by 1.5, which leaves
    // spare vertical space that the highlight rects are trimmed against.
    val lineHeight = if (style.lineHeight == TextUnit.Unspecified) style.lineHeight else style.lineHeight.times(1.5)
    // extra space of the taller line height, split between the top and the bottom of highlight rects
    val lineAdd = if (lineHeight == TextUnit.Unspecified) 0f else (lineHeight.value - (style.fontSize.value * 4 / 3))
      .sp
      .spToPx()
    // The two factors 0.7875 and 0.2125 add up to 1, so the whole lineAdd is shared out. For a
    // lineAdd of 10px that is 7.875px at the top and 2.125px at the bottom.
    val topLineAdd = lineAdd.times(0.7875f)

    val bottomLineAdd = lineAdd * .2125f

    // newStyle is used only to render the text. Content below gets the caller's original style,
    // and drawBehindProgress repeats the line-height arithmetic from it.
    val newStyle = style.copy(lineHeight = lineHeight)

    // paths is not a remember key. It is read inside onDrawBehind when drawing happens, so new
    // rects from a layout pass are picked up without rebuilding this lambda.
    val drawHighlights: CacheDrawScope.() -> DrawResult = remember(
      textStyles,
      newWordColor,
      learningWordColor,
      newPhraseColor,
      learningPhraseColor,
      underlineColor,
      textStylesAlpha,
      isUnderLineForWithoutLeitner,
    ) {
      {
        onDrawBehind {
          drawBehind(
            pathsMap = paths,
            textStyles = textStyles,
            newWordColor = newWordColor,
            learningWordColor = learningWordColor,
            newPhraseColor = newPhraseColor,
            learningPhraseColor = learningPhraseColor,
            underlineColor = underlineColor,
            textStylesAlpha = textStylesAlpha,
            isUnderLineForWithoutLeitner = isUnderLineForWithoutLeitner,
          )
        }
      }
    }

    // The callback is rebuilt when the text, the ranges or the trim amounts change, so a new
    // layout never pairs new offsets with stale ranges.
    val localLayoutCallback = remember(
      text,
      textStyles,
      topLineAdd,
      bottomLineAdd,
      onTextLayout
    ) {
      { textLayoutResult: TextLayoutResult ->
        localLayout(
          textLayoutResult,
          onTextLayout,
          textStyles,
          text,
          { paths = it },
          topLineAdd,
          bottomLineAdd,
          { localLayout = it }
        )
      }
    }

    AvidaClickableText(
      text = annotatedString,
      modifier = Modifier.drawWithCache(drawHighlights),
      style = newStyle,
      softWrap = softWrap,
      overflow = overflow,
      maxLines = maxLines,
      onTextLayout = localLayoutCallback,
      secondClickRequest = secondClickRequest,
      onClick = { twoOffset, offsetEnd, index ->
        val data = textStyles.filter { it.from <= index && index <= it.to }
        if (data.isNotEmpty()) {
          // Only the first two ranges containing the tap are compared. The second one, usually the
          // enclosing phrase or the inner word, wins only when isPhraseSelected says so. Otherwise
          // the first listed range is reported.
          var clickedItem = data.first()
          if (data.getOrNull(1)?.let {
              isPhraseSelected(
                word = clickedItem.type,
                phrase = it.type
              )
            } == true) {
            clickedItem = data[1]
          }
          // Uses the same from/to bounds as the highlight. The result may be null when those
          // bounds do not fit the text.
          val clickedText =
            annotatedString.substringOrNull(
              clickedItem.from,
              clickedItem.to
            )
          // The rect argument is always Rect.Zero here. The ClickableOffsets key is the clicked
          // HighlightableText itself, whereas localLayout builds its keys from the item id.
          onItemHintClick(
            Rect.Zero,
            offsetEnd,
            ClickableOffsets(
              start = clickedItem.from,
              end = clickedItem.to,
              key = clickedItem
            ),
            clickedText
          )
        }
      },
    )
    // Content stays uncomposed until the first layout result exists, because anything that reads
    // LocalTextLayoutInfo needs real line geometry.
    localLayout?.let { info ->
      content?.let {
        CompositionLocalProvider(
          LocalTextLayoutInfo provides LocalTextLayoutData(
            layout = info,
            style = style
          )
        ) {
          content()
        }
      }
    }
  }
}

/**
 * Same as HighlightableClickableText, with every argument passed through unchanged, but wrapped in
 * a SelectionContainer so the text can be selected.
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
  secondClickRequest: Offset = Offset.Zero,
  newWordColor: Color = MainTheme.colors.newWord,
  learningWordColor: Color = MainTheme.colors.learningWord,
  newPhraseColor: Color = MainTheme.colors.newPhrase,
  learningPhraseColor: Color = MainTheme.colors.learningPhrase,
  underlineColor: Color = MainTheme.colors.grey2,
  isUnderLineForWithoutLeitner: Boolean = false,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
  content: @Composable (() -> Unit)? = null,
) {
  SelectionContainer {
    HighlightableClickableText(
      text = text,
      modifier = modifier,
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
      onItemHintClick = onItemHintClick,
      content = content,
    )
  }
}

/**
 * Runs for each text layout pass. It stores the layout, forwards it to the caller's onTextLayout,
 * then replaces the whole paths map through setPaths. Ranges whose type has no style get no entry,
 * and drawAll draws nothing for them.
 */
private fun localLayout(
  textLayoutResult: TextLayoutResult,
  onTextLayout: (TextLayoutResult) -> Unit,
  textStyles: ImmutableList<HighlightableText>,
  text: String,
  setPaths:  (Map<HighlightableText, ImmutableList<Rect>>) -> Unit,
  topLineAdd: Float,
  bottomLineAdd: Float,
  set: (TextLayoutResult?) -> Unit,
) {
  set(textLayoutResult)

  onTextLayout(textLayoutResult)
  buildMap {
    textStyles.forEach { textStyle ->
      if (!textStyle.type.haveStyle()) return@forEach

      // number of characters of this item on each line, ordered by line
      val linesCount = buildMap<Int, Int> {
        // Counts offsets from `from` up to `to - 1`, so `to` is exclusive here. An empty or
        // inverted range adds no lines.
        repeat(textStyle.to - textStyle.from) {
          val offset = textStyle.from + it
          val lineIndex = textLayoutResult.getLineForOffset(offset)
          put(lineIndex, (get(lineIndex) ?: 0) + 1)
        }
      }.entries.sortedBy { it.key }

      val offsetEnd = ClickableOffsets(
        start = textStyle.from,
        end = textStyle.to,
        key = textStyle.id
      )
      val rects = textLayoutResult.getPathsNode(text, offsetEnd).toMutableList()

      val newRects = mutableListOf<Rect>()
      rects.forEachIndexed { index, rect ->
        val data = linesCount.getOrNull(index)
        val lineIndex = data?.key ?: 0
        val newRect = rect.copy(
          top = rect.top + if (lineIndex != 0) topLineAdd else 0f,
          bottom =
            if (lineIndex == textLayoutResult.lineCount - 1) rect.bottom
            else rect.bottom - bottomLineAdd,
        )
        rects[index] = newRect
        newRects.add(rects[index])
      }

      // The map is keyed by the HighlightableText itself, which is how drawAll later looks up its
      // rects.
      put(textStyle, newRects.toImmutableList())
    }
  }.let(setPaths)
}

/**
 * Decides whether the phrase should take a tap instead of the word. It is true when the phrase is
 * new and the word is not, or when the phrase uses Leitner and the word does not, while neither
 * ranks the word higher on isNew. It is also true when isNew, haveComment and both learning flags
 * are all equal. A null phrase always gives false. Example: both new, the word without Leitner and
 * the phrase with it gives true; the reverse gives false.
 */
fun isPhraseSelected(word: HighlightableType, phrase: HighlightableType?): Boolean {
  return (!word.isNew || phrase?.isNew == true) &&
    ((!word.isNew && phrase?.isNew == true) ||
      ((!word.isLearningWithLeitner || phrase?.isLearningWithLeitner == true) &&
        ((!word.isLearningWithLeitner && phrase?.isLearningWithLeitner == true) ||
          (phrase != null &&
            word.isNew == phrase.isNew &&
            word.haveComment == phrase.haveComment &&
            word.isLearningWithoutLeitner == phrase.isLearningWithoutLeitner
            && word.isLearningWithLeitner == phrase.isLearningWithLeitner))))
}

@Preview
@Composable
fun HighlightableClickableTextPreview() {
  // The ranges overlap on purpose (8-13 with 9-13, and 100-109 with 100-116), so phrase and word
  // highlights stack and the tap priority can be checked.
  HighlightableClickableText(
    text = "Hi I am Lumen and this is a test for HighlightableClickableText." +
      " here we will see how it works with different colors and styles ",
    textStyles = persistentListOf(
      HighlightableText(
        id = 0,
        from = 0,
        to = 2,
        len = 2,
        translation_in_context = null,
        isPhrase = false,
        type = HighlightableType(isPhrase = false, isTimeToReview = false, isLearningWithLeitner = false, isLearningWithoutLeitner = true, isNew = false, haveComment = false)
      ),
      HighlightableText(
        id = 1,
        from = 8,
        to = 13,
        len = 5,
        translation_in_context = null,
        isPhrase = true,
        type = HighlightableType(isPhrase = false, isTimeToReview = false, isLearningWithLeitner = false, isLearningWithoutLeitner = true, isNew = true, haveComment = false)
      ),
      HighlightableText(
        id = 1,
        9,
        13,
        len = 4,
        translation_in_context = null,
        isPhrase = false,
        type = HighlightableType(isPhrase = false, isTimeToReview = false, isLearningWithLeitner = false, isLearningWithoutLeitner = true, isNew = false, haveComment = false)
      ),
      HighlightableText(
        id = 1,
        100,
        109,
        len = 9,
        translation_in_context = null,
        isPhrase = false,
        type = HighlightableType(isPhrase = false, isTimeToReview = false, isLearningWithLeitner = false, isLearningWithoutLeitner = true, isNew = false, haveComment = false)
      ),
      HighlightableText(
        id = 1,
        100,
        116,
        len = 16,
        translation_in_context = null,
        isPhrase = true,
        type = HighlightableType(isPhrase = false, isTimeToReview = false, isLearningWithLeitner = false, isLearningWithoutLeitner = true, isNew = true, haveComment = false)
      ),
    ),
    modifier = Modifier.padding(16.dp),
    textStylesAlpha = 1f,
    style = MainTheme.typography.enBody.copy(
      fontSize = 16.sp,
      lineHeight = 18.sp
    ),
    onItemHintClick = { _, _, _, _ -> },
    content = {},
  )
}

/**
 * Null outside the content of HighlightableClickableText, so drawBehindProgress draws nothing
 * there.
 */
private val LocalTextLayoutInfo = compositionLocalOf<LocalTextLayoutData?> { null }

/**
 * Meant to be placed inside the content slot. It draws over the same area as the text and does
 * nothing when no layout has been provided yet.
 */
@Composable
fun drawBehindProgress(
  modifier: Modifier = Modifier,
  progress: Float?,
  color: Color = MainTheme.colors.grey1,
) {
  val layoutData = LocalTextLayoutInfo.current ?: return
  val layout = layoutData.layout ?: return
  // Same lineAdd arithmetic as in HighlightableClickableText, taking only the 0.2125 bottom share,
  // so the mark sits below the same trimmed rects.
  val bottomLineAdd = if (layoutData.style.lineHeight == TextUnit.Unspecified) 0f else ((layoutData.style.lineHeight * 1.5).value -
    (layoutData.style.fontSize.value * 4 / 3))
    .sp
    .spToPx() * .2125f


  // The box is sized to the text layout in dp. It is aligned top-start in the same Box, so pixel
  // positions from the layout line up with the text.
  val newModifier = modifier.size(
    width = layout.size.width.pxToDp(),
    height = layout.size.height.pxToDp()
  )

  // A null progress still composes the box but skips drawing.
  val drawBehind: CacheDrawScope.() -> DrawResult = remember(layout, progress, bottomLineAdd, color) {
    {
      onDrawBehind {
        if (progress == null) return@onDrawBehind
        drawBehindProgress(layout, progress, bottomLineAdd, color)
      }
    }
  }

  Box(
    modifier = newModifier.drawWithCache(drawBehind)
  )
}

/**
 * Treats all lines as one continuous run, finds the point at `progress` of its total width, and
 * draws a short horizontal segment under that point. The segment fades out from the point through
 * a radial gradient.
 */
private fun DrawScope.drawBehindProgress(
  layout: TextLayoutResult,
  progress: Float = 0.69f,
  bottomSpacing: Float,
  color: Color,
  strokeWidth: Float = 2.dp.toPx(),
) {
  // The radius is a quarter of the box width, which is the text width, so the glow is wide
  // compared with short texts.
  val radius = (size.width / 2) / 2

  // start ends up as the sum of all line widths, which is the length of the continuous run.
  var start = 0f
  repeat(layout.lineCount) { index ->
    val lineWidth = layout.getLineRight(index) - layout.getLineLeft(index)
    start += lineWidth
  }

  val progressWidth = start * progress
  var acc = 0f
  repeat(layout.lineCount) { index ->
    val lineWidth = layout.getLineRight(index) - layout.getLineLeft(index)

    val lineStart = acc
    val lineEnd = acc + lineWidth
    acc = lineEnd
    val isNotInRange = progressWidth !in (lineStart - radius)..(lineEnd + radius)
    if (isNotInRange) return@repeat

    // Only the last line is moved down by the bottom spacing, matching the rects, whose bottoms
    // are kept there.
    val  lineBottomAdd =
      if (index == layout.lineCount - 1) bottomSpacing
      else 0f

    val offsetTop = Offset(
      x = progressWidth - lineStart - radius,
      y = layout.getLineBottom(index) + lineBottomAdd
    )
    val offsetBottom = Offset(
      x = progressWidth - lineStart + radius,
      y = layout.getLineBottom(index) + lineBottomAdd
    )
    val circleRect = Rect(offsetTop, offsetBottom)

    // x is measured from 0 on each line, not from the line's left edge. Clamping keeps the segment
    // within the line's left and right bounds.
    val lineOffsetTop = Offset(
      x = maxOf(progressWidth - lineStart - radius, layout.getLineLeft(index)),
      y = layout.getLineBottom(index) + lineBottomAdd
    )
    val lineOffsetBottom = Offset(
      x = minOf(progressWidth - lineStart + radius, layout.getLineRight(index)),
      y = layout.getLineBottom(index) + lineBottomAdd
    )
    val lineRect = Rect(lineOffsetTop, lineOffsetBottom)

    // The top and bottom offsets share one y, so the rect has zero height and the line runs
    // horizontally along the line bottom.
    drawLine(
      brush = Brush.radialGradient(
        colors = listOf(color, color.copy(alpha = 0f)),
        center = circleRect.center,
        radius = circleRect.size.width / 2,
      ),
      start = lineRect.topLeft,
      end = lineRect.bottomRight,
      strokeWidth = strokeWidth
    )
  }
}

/**
 * Phrases are drawn in a first pass and words in a second, so word fills and underlines are
 * painted over the phrase fills they sit inside.
 */
private fun DrawScope.drawBehind(
  pathsMap: Map<HighlightableText, ImmutableList<Rect>>,
  textStyles: ImmutableList<HighlightableText>,
  newWordColor: Color,
  learningWordColor: Color,
  newPhraseColor: Color,
  learningPhraseColor: Color,
  underlineColor: Color,
  textStylesAlpha: Float,
  isUnderLineForWithoutLeitner: Boolean,
) {
  textStyles
    .forEach {
      // Phrase fills grow by 5px on every side: the corner moves 5px up and left, and the size
      // grows by 10px.
      if (it.isPhrase) drawAll(
        it,
        pathsMap,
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
  textStyles
    .forEach {
      // Word fills use their rects exactly, with no padding.
      if (!it.isPhrase) drawAll(
        it,
        pathsMap,
        isUnderLineForWithoutLeitner,
        textStylesAlpha,
        underlineColor,
        newWordColor,
        newPhraseColor,
        learningWordColor,
        learningPhraseColor,
        Offset.Zero,
        Size.Zero
      )
    }
}

/**
 * Picks the fill colour from the type flags in a fixed order: new first, then Leitner learning,
 * then learning without Leitner. Each of these takes the word or phrase colour from isPhrase. With
 * isUnderLineForWithoutLeitner set, the without-Leitner case takes underlineColor. Any other type
 * gets Transparent.
 */
private fun toColor(
  textType: HighlightableType,
  newWordColor: Color,
  newPhraseColor: Color,
  learningWordColor: Color,
  learningPhraseColor: Color,
  isUnderLineForWithoutLeitner: Boolean,
  underlineColor: Color,
): Color {
  return if (textType.isNew && !textType.isPhrase) newWordColor
  else if (textType.isNew && textType.isPhrase) newPhraseColor
  else if (textType.isLearningWithLeitner && !textType.isPhrase) learningWordColor
  else if (textType.isLearningWithLeitner && textType.isPhrase) learningPhraseColor
  else if (textType.isLearningWithoutLeitner && !textType.isPhrase && !isUnderLineForWithoutLeitner) learningWordColor
  else if (textType.isLearningWithoutLeitner && textType.isPhrase && !isUnderLineForWithoutLeitner) learningPhraseColor
  else if (textType.isLearningWithoutLeitner && !textType.isPhrase && isUnderLineForWithoutLeitner) underlineColor
  else if (textType.isLearningWithoutLeitner && textType.isPhrase && isUnderLineForWithoutLeitner) underlineColor
  else Color.Transparent
}

/**
 * Draws every rect stored for one item: first an optional rounded fill, then at most one
 * underline. An item with no entry in the map, for example before the first layout, draws nothing.
 */
private fun DrawScope.drawAll(
  text: HighlightableText,
  map: Map<HighlightableText, ImmutableList<Rect>>,
  isUnderLineForWithoutLeitner: Boolean,
  textStylesAlpha: Float,
  underlineColor: Color,
  newWordColor: Color,
  newPhraseColor: Color,
  learningWordColor: Color,
  learningPhraseColor: Color,
  incAndDec: Offset,
  plusSize: Size
) {
  map[text]
    ?.forEach { rect ->
      val isLearningWithoutLeitnerAndNotUnderline = text.type.isLearningWithoutLeitner &&
        isUnderLineForWithoutLeitner
      // textStylesAlpha is applied to every fill and underline below, whatever alpha the colours
      // already have.
      val color = toColor(
        text.type,
        newWordColor,
        newPhraseColor,
        learningWordColor,
        learningPhraseColor,
        isUnderLineForWithoutLeitner,
        underlineColor
      )
      // Without-Leitner items in underline mode get no fill and fall through to the plain
      // underline branch further down.
      if (color != Color.Transparent && !isLearningWithoutLeitnerAndNotUnderline)
        drawRoundRect(
          color = color.copy(alpha = textStylesAlpha),
          topLeft = rect.topLeft - incAndDec,
          size = rect.size + plusSize,
          cornerRadius = CornerRadius(
            x = 10f,
            y = 10f
          )
        )

      // Underlines are chosen in order: red and solid when review is due and there is no comment;
      // dashed (10px on, 5px off) in underlineColor when there is a comment; solid underlineColor
      // in underline mode. For phrases the line sits 10px below the rect bottom, below the padded
      // fill, and is 4px thick; for words it is 3px.
      if (text.type.isTimeToReview && !text.type.haveComment) {
        drawLine(
          color = Color.Red.copy(alpha = textStylesAlpha),
          start =
            rect.bottomLeft
              .plus(plusSize.copy(width = 0f)),
          end =
            rect.bottomRight
              .plus(plusSize.copy(width = 0f)),
          strokeWidth = if (text.isPhrase) 4f else 3f
        )
      } else if (text.type.haveComment) {
        drawLine(
          color = underlineColor.copy(alpha = textStylesAlpha),
          start =
            rect.bottomLeft
              .plus(plusSize.copy(width = 0f)),
          end =
            rect.bottomRight
              .plus(plusSize.copy(width = 0f)),
          strokeWidth = if (text.isPhrase) 4f else 3f,
          pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
        )
      } else if (isLearningWithoutLeitnerAndNotUnderline) {
        drawLine(
          color = underlineColor.copy(alpha = textStylesAlpha),
          start =
            rect.bottomLeft
              .plus(plusSize.copy(width = 0f)),
          end =
            rect.bottomRight
              .plus(plusSize.copy(width = 0f)),
          strokeWidth = if (text.isPhrase) 4f else 3f,
        )
      }
    }
}

/**
 * Adds a Size to an Offset component by component. It is used with a zero width, so underlines
 * move only vertically.
 */
private operator fun Offset.plus(value: Size) =
  Offset(this.x + value.width, this.y + value.height)

private operator fun Size.minus(value: Size) =
  Size(this.width - value.width, this.height - value.height)

private operator fun Size.plus(value: Size) =
  Size(this.width + value.width, this.height + value.height)
