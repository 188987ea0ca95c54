/*
 * Lays an editable box over each input-mode span of a sentence so the learner can type the missing
 * characters. The first overload gathers the scaffold, media and video composition locals, picks
 * the link data and hint offset, and delegates to the second overload. The second overload renders
 * the whole sentence with StyleableClickableText and records each input span's bounds during text
 * layout into a state list. It then places one TextFieldWithText per recorded span on top of the
 * text, in span order. Typed text goes back as a new map through onValueChange, and a field shows
 * it only once the caller passes it back in values.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.toTextStyle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.LocalComposition
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.newStateFrom
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputModeSpell
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.minus
import valsalio.amooz.feature_shared.component.completable_sentence.util.toStyleableTextSpell
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.voice_and_text.ui.StyleableClickableText

/**
 * Fills the second overload's hint parameters from the composition locals: an explicit linkData
 * wins over the scaffold's linkData, and hint clicks go to the LocalComposition's newStateFrom.
 */
@Composable
fun CompleteSentenceSpell(
    text: String,
    values: Map<StyleableTextInputModeSpell, String>,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputModeSpell>,
    linkData: List<ClickableOffsets>? = null,
    onValueChange: (Map<StyleableTextInputModeSpell, String>) -> Unit,
    style: TextStyle = TextStyle.Default,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = MainTheme.colors.grey3,
    inputEnabled: Boolean = true,
    mode: Int = 4
) {
    val toolTipInfo = LocalScaffoldInfo.current
    val mediaControllerInfo = LocalMediaControllerInfo.current
    val videoControllerInfo = LocalVideoControllerInfo.current
    // Keyed on linkData and the scaffold's linkData, so the list is rebuilt when either
    // changes.
    val linkDataState = remember(linkData, toolTipInfo.linkData) { mutableStateOf(linkData ?: toolTipInfo.linkData) }
    // The hint offset comes from the scaffold tooltip's secondRequest, so hints are positioned by
    // shared scaffold state rather than by this component.
    val hintOffset = toolTipInfo.toolTipState.secondRequest
    // This flag is set on the shared scaffold info on every composition, not once.
    toolTipInfo.shouldChangeTextStyleHeader = true
    val compositionLocal = LocalComposition(
        toolTipInfo,
        mediaControllerInfo,
        videoControllerInfo
    )
    // Because it is keyed on compositionLocal, the method reference is recreated whenever the
    // newly built LocalComposition is not equal to the previous one.
    val onItemHintClick = remember(compositionLocal) { compositionLocal::newStateFrom }
    CompleteSentenceSpell(
        text = text,
        values = values,
        modifier = modifier,
        textStyles = textStyles,
        linkData = linkDataState.value,
        onValueChange = onValueChange,
        style = style,
        enabled = enabled,
        overflow = overflow,
        maxLines = maxLines,
        textColor = color,
        hintOffset = hintOffset,
        onItemHintClick = onItemHintClick,
        inputEnabled = inputEnabled,
        mode = mode
    )
}

/**
 * Draws the text, measures the input spans in onTextLayout, then overlays the input fields. No
 * field appears until the first layout pass has filled textRects.
 */
@Composable
fun CompleteSentenceSpell(
    text: String,
    values: Map<StyleableTextInputModeSpell, String>,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputModeSpell>,
    linkData: List<ClickableOffsets>,
    onValueChange: (Map<StyleableTextInputModeSpell, String>) -> Unit,
    style: TextStyle = TextStyle.Default,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textColor: Color = MainTheme.colors.grey3,
    hintOffset: Offset = Offset.Zero,
    inputEnabled: Boolean = true,
    onItemHintClick: (Rect, Offset, linkLongPressData: ClickableOffsets, String?) -> Unit,
    mode: Int = 4
) {
    val focusManager = LocalFocusManager.current
    // Rebuilt when textStyles or mode changes.
    val textSpells = remember(textStyles, mode) {
        // Spells are derived from textStyles with the given mode and are passed to the text
        // renderer as its styles.
        mutableStateOf(textStyles.toStyleableTextSpell(mode))
    }
    // This is a snapshot list, so clearing and refilling it inside onTextLayout makes the overlay
    // below recompose with the new span positions.
    val textRects =
        remember { mutableStateListOf<Pair<StyleableTextInputModeSpell, Rect>>() }
    // Holds the reference box height taken from the first character. A zero rect means "fall back
    // to the smallest span height".
    val fourPointTextRect = remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }

    // These are vertical adjustments applied through the minus extension to spans on the last line
    // (topMinus) and on the first line (topPlusTop).
    val topMinus = Rect(0F, 4.dp.dpToPx(), 0f, -4.dp.dpToPx())
    val topPlusTop = Rect(0F, 4.dp.dpToPx(), 0f, 0.dp.dpToPx())
    // Line height is multiplied by 2.3 before both drawing and measuring, so the span rects
    // already reflect the taller lines.
    val style = style.copy(lineHeight = style.lineHeight * 2.3)
    val spells = textSpells.value
    Box(modifier = modifier.fillMaxWidth()) {
        StyleableClickableText(
            text = text,
            modifier = Modifier,
            textStyles = spells,
            linkData = linkData,
            style = style,
            enabled = enabled,
            overflow = overflow,
            maxLines = maxLines,
            borderTextColor = textColor,
            offset = hintOffset,
            onTextLayout = {
                // Reference box height from the first character, shifted by the top offset
                if (text.isNotEmpty()) {
                    fourPointTextRect.value = it.getPathForRange(0, 1).getBounds()
                    fourPointTextRect.value = fourPointTextRect.value.minus(topPlusTop)
                }
                textRects.clear()
                textStyles.forEach { spell ->
                    if (spell.isInputMode) {
                        var rect = it.getPathForRange(spell.from, spell.to).getBounds()
                        // This branch applies to a span whose bounds reach the bottom of the last
                        // line.
                        if (rect.bottom >= it.getLineBottom(it.lineCount - 1)) {
                            rect = rect.minus(topMinus)
                        }
                        // This branch applies to a span on the first line. It also resets the
                        // reference rect, so the box height falls back to the smallest span
                        // height.
                        if (rect.top <= it.getLineTop(0)) {
                            rect = rect.minus(topPlusTop)
                            fourPointTextRect.value = Rect(0F, 0F, 0F, 0F)
                        }
                        textRects.add(Pair(spell, rect))
                    }
                }
            },
            onItemHintClick = onItemHintClick
        )

        // The overlay is only drawn after onTextLayout has recorded at least one input span.
        if (textRects.size > 0) {
            // Every box shares one height: the reference character's height when it is positive,
            // otherwise the minimum height among the span rects.
            val height = if (fourPointTextRect.value.height > 0f)
                fourPointTextRect.value.height
            else
                textRects.toMap().minOf { it.value.height }
            // toMap keeps only the last rect for a repeated spell. Sorting by from makes the index
            // and focus order follow reading order.
            textRects.toMap().entries.sortedBy { it.key.from }
                .forEachIndexed { index, (spell, rect) ->
                    val text = text.substring(spell.from, spell.to)
                    // A spell with no entry is treated as empty, which lets the dash placeholder
                    // show.
                    val input = values[spell] ?: ""
                    val damageStart = spell.damageStart
                    val damageEnd = spell.damageEnd
                    val themeTextStyle = spell.style.toTextStyle()
                    // The spell's own style is reused, but with its geometric transform reset and
                    // the text centred inside the box.
                    val inputTextStyle = themeTextStyle.copy(
                        textGeometricTransform = TextGeometricTransform(),
                        textAlign = TextAlign.Center
                    )
                    // Only the last field gets Done; every other field gets Next.
                    val imeAction =
                        if (index == textRects.lastIndex) ImeAction.Done else ImeAction.Next
                    TextFieldWithText(
                        text = text,
                        input = input,
                        rect = rect,
                        height = height,
                        damageStart = damageStart,
                        damageEnd = damageEnd,
                        style = inputTextStyle,
                        enabled = inputEnabled,
                        onValueChange = { beforeDamageText, enteredText, afterDamageText, done ->
                            val update = values.toMutableMap()
                            if (enteredText.isNotEmpty()) {
                                update[spell] = enteredText
                            } else {
                                update[spell] = ""
                            }
                            onValueChange(update.toMap())
                            try {
                                // Focus advances automatically once the field holds exactly the
                                // damaged length. For example, with damageStart 2 and damageEnd 5,
                                // typing a third character moves focus to the next field, or
                                // clears focus on the last one.
                                if (damageStart != null && damageEnd != null && enteredText.length == (damageEnd - damageStart)) {
                                    if (done) focusManager.clearFocus() else focusManager.moveFocus(
                                        FocusDirection.Next
                                    )
                                }
                            } catch (e: Exception) {
                                // A failed focus move is printed and ignored, so the value update
                                // above still stands.
                                e.printStackTrace()
                            }
                        },
                        index = index,
                        imeAction = imeAction,
                    )
                }
        }

    }

}

/**
 * Draws one span as a bordered box. The undamaged prefix and suffix appear as plain text, and the
 * damaged middle is an editable field. The callback receives the prefix, the entered text, the
 * suffix and whether this is the last field.
 */
@Composable
private fun TextFieldWithText(
    text: String,
    input: String,
    rect: Rect,
    height: Float,
    damageStart: Int?,
    damageEnd: Int?,
    style: TextStyle,
    enabled: Boolean,
    onValueChange: (String, String, String, Boolean) -> Unit,
    index: Int,
    imeAction: ImeAction
) {
    val density = LocalDensity.current
    // The box's bottom edge is aligned with the span's bottom. For example, a rect bottom of 120px
    // with a height of 40px puts the box top at 80px. Its width is the span's width.
    Box(
        Modifier.offset(
            x = rect.left.pxToDp(),
            y = rect.bottom.pxToDp() - height.pxToDp(),
        )
            .size(width = rect.width.pxToDp(), height = height.pxToDp())
            .background(MainTheme.colors.whiteFlexible, MainTheme.shapes.round5)
            .border(BorderStroke(1.dp, MainTheme.colors.border), MainTheme.shapes.round5)
            .padding(horizontal = with(density) { 4.sp.toDp() })
    ) {
        Row(Modifier.padding(bottom = 4.dp).wrapContentSize().align(Alignment.BottomCenter)) {
            // Without both damage bounds the row stays empty and the box shows no text or field.
            if (damageStart != null && damageEnd != null) {
                // part1 and part3 are the characters before damageStart and from damageEnd onward.
                // They are shown unchanged around the input.
                val part1 = text.substring(0, damageStart)
                val part3 = text.substring(damageEnd, text.length)
                val isFocused = remember { mutableStateOf(false) }
                if (damageStart > 0) Text(
                    modifier = Modifier.wrapContentHeight(),
                    text = part1,
                    style = style,
                )
                val cursor = SolidColor(MainTheme.colors.grey2)
                // The field takes all remaining row width. Its test tag includes the index so
                // tests can address each field in order.
                BasicTextField(
                    modifier = Modifier.weight(1f).onFocusChanged { isFocused.value = it.hasFocus }
                        .testTag("COMPLETABLE_SENTENCE_INPUT_TEXT_$index"),
                    value = input,
                    onValueChange = { newTextFieldValueState ->
                        val text = if (newTextFieldValueState.length > (damageEnd - damageStart)) {
                            newTextFieldValueState.substring(0, (damageEnd - damageStart))
                        } else newTextFieldValueState
                        onValueChange(
                            part1,
                            text.trimStart(),
                            part3,
                            imeAction == ImeAction.Done
                        )
                    },
                    textStyle = style.copy(letterSpacing = 1.sp, baselineShift = null, textAlign = TextAlign.Center),
                    enabled = enabled,
                    keyboardOptions = KeyboardOptions(
                        imeAction = imeAction
                    ),
                    cursorBrush = cursor,
                    singleLine = true,
                    decorationBox = {
                        Box(
                            Modifier.fillMaxWidth().background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            // Dash placeholder, one per missing character
                            if (input.isEmpty() && !isFocused.value) {
                                // The placeholder shows one dash per missing character. A length
                                // of 3 gives "- - -". It appears only while the field is empty and
                                // unfocused.
                                Text(
                                    modifier = Modifier.align(Alignment.Center),
                                    maxLines = 1,
                                    text = "-" + " -".repeat((damageEnd - damageStart - 1)),
                                    style = style.copy(color = MainTheme.colors.border)
                                )
                            }
                            it()
                        }
                    }
                )
                // The suffix is drawn only when the damaged range ends before the end of the span
                // text.
                if (damageEnd < text.length) Text(
                    modifier = Modifier.wrapContentHeight(),
                    text = part3,
                    style = style,
                )
            }
        }

    }

}
