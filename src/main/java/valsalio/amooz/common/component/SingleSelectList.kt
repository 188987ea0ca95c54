/*
 * Renders a grid of option cards for a single-choice question, plus two composables meant to fill
 * those cards. SingleSelectList fixes the option order once, shuffled or not. For each card it
 * derives a border colour from the caller's selectedItem, correctItem and result flags, and that
 * colour also tints the card's shadow and is published as LocalContentColor. SingleSelectText and
 * SingleSelectLottieAnimation read LocalContentColor when given no explicit colour, so their text
 * and icon follow the card's state. A click updates a local selection and then calls
 * onItemSelected; the caller is expected to pass the new selectedItem back in.
 */
package valsalio.amooz.common.component

import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import valsalio.amooz.calender.VerticalGrid
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isTextRTL

/**
 * T is bounded by Parcelable so the option list can be written to saved instance state by the
 * saver below. isEnabled defaults to !showResult, so cards stop accepting clicks once the result
 * is shown unless the caller overrides it. keepInWrongStateDelay, when positive, makes a
 * wrong-answer border fade back to transparent after that many milliseconds.
 */
@Composable
fun <T : Parcelable> SingleSelectList(
    modifier: Modifier = Modifier,
    list: ImmutableList<T>,
    shuffle: Boolean = true,
    selectedItem: T?,
    correctItem: T?,
    showResult: Boolean,
    showCorrectResult: Boolean = true,
    isEnabled: Boolean = !showResult,
    onItemSelected: (T) -> Unit,
    textColor: Color = MainTheme.colors.grey1,
    textColorDisable: Color = MainTheme.colors.grey3,
    borderColorSelected: Color = MainTheme.colors.systemColorBlue,
    borderColorCorrect: Color = MainTheme.colors.success,
    borderColorWrong: Color = MainTheme.colors.error,
    cornerRoundSize: Dp = 10.dp,
    disabledList: List<T> = emptyList(),
    keepInWrongStateDelay: Long = 0,
    columns: Int = 1,
    spaceBetween: Dp = 0.dp,
    content: @Composable BoxScope.(item: T) -> Unit,
) {
    // Seeded once from selectedItem and not keyed, so a later change to selectedItem does not
    // reset it. It only feeds the selectable's selected flag; border colours are computed from the
    // selectedItem parameter instead.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(selectedItem) }

    // The (optionally shuffled) order survives configuration changes
    val dataList by rememberSaveable(
        list,
        saver = Saver<MutableState<List<T>>, List<T>>(
            save = { it.value.toList() },
            restore = { mutableStateOf(it.toImmutableList()) },
        ),
    ) { mutableStateOf(if (shuffle) list.shuffled() else list) }

    // Builds one cell per entry of dataList and indexes into it, so the cells follow the saved
    // order rather than the order of list.
    VerticalGrid(
        modifier.testTag("SINGLE_SELECT_LIST"),
        columns,
        dataList.size,
        spaceBetween,
        false,
        true,
    ) { index ->
        val item = dataList[index]
        // Worked case: selectedItem = B, correctItem = A. Before showResult, B gets
        // borderColorSelected and the rest stay transparent. After showResult, B gets
        // borderColorWrong and A gets borderColorCorrect; C stays transparent.
        val currentBorderColor = when {
            item == selectedItem -> {
                when {
                    showResult && correctItem == item -> {
                        borderColorCorrect
                    }
                    showResult && correctItem != item -> {
                        borderColorWrong
                    }
                    else -> {
                        borderColorSelected
                    }
                }
            }
            // Reveals the correct option even when the user did not pick it; setting
            // showCorrectResult to false hides it.
            showCorrectResult && showResult && correctItem == item -> {
                borderColorCorrect
            }
            else -> {
                Color.Transparent
            }
        }
        // Matching uses equals, so an equal but distinct instance in disabledList also disables
        // the card.
        val isDisable = disabledList.contains(item)
        // Holds the border colour that is actually drawn, so it can differ from the derived colour
        // while a wrong answer is being shown for its delay.
        val currentBorderColorState = remember { mutableStateOf(currentBorderColor) }
        // Restarts whenever the derived colour changes. With a 1500 ms delay and a wrong answer,
        // the border shows borderColorWrong for 1.5 s and then turns transparent. If the colour
        // changes during the delay, the running effect is cancelled and the new colour is applied
        // at once.
        LaunchedEffect(key1 = currentBorderColor) {
            if (keepInWrongStateDelay > 0 && currentBorderColor == borderColorWrong) {
                currentBorderColorState.value = currentBorderColor
                delay(keepInWrongStateDelay)
                currentBorderColorState.value = Color.Transparent
            } else {
                currentBorderColorState.value = currentBorderColor
            }
        }

        // Clipping is applied before the background and border so both follow the same rounded
        // corners. The border is drawn after the background, so it sits on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp,
                )
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(cornerRoundSize),
                    ambientColor = if (currentBorderColorState.value == Color.Transparent) Color.Black else currentBorderColorState.value,
                    spotColor = if (currentBorderColorState.value == Color.Transparent) Color.Black else currentBorderColorState.value,
                )
                .clip(RoundedCornerShape(cornerRoundSize))
                .selectable(
                    selected = (item == selectedOption),
                    enabled = isEnabled && !isDisable,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        onOptionSelected(item)
                        onItemSelected(item)
                    },
                )
                .background(MainTheme.colors.whiteFlexible)
                .border(
                    width = 2.dp,
                    color = currentBorderColorState.value,
                    shape = RoundedCornerShape(cornerRoundSize),
                )
                .defaultMinSize(
                    minHeight = 48.dp,
                ),
        ) {
            // Sets the colour priority for the card's content: a disabled card with no highlight
            // uses textColorDisable, and an enabled card with no highlight uses textColor. Any
            // visible border colour wins, even on a disabled card.
            CompositionLocalProvider(
                LocalContentColor provides if (isDisable && currentBorderColorState.value == Color.Transparent) {
                    textColorDisable
                } else if (currentBorderColorState.value == Color.Transparent) {
                    textColor
                } else {
                    currentBorderColorState.value
                },
            ) {
                content(item)
            }
        }
    }
}

/**
 * The default style picks the Persian or English paragraph typography from isTextRTL of the text.
 * TextDirection.Content then lays out each string in the direction of its own characters.
 */
@Composable
fun SingleSelectText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textStyle: TextStyle = if (text.isTextRTL()) {
        MainTheme.typography.faParagraph
    } else {
        MainTheme.typography.enParagraph
    },
) {
    // When no colour is given, each recomposition copies the current LocalContentColor into this
    // state. The text therefore follows the colour that SingleSelectList provides for its card.
    val colorState = remember { mutableStateOf(color) }
    if (color == Color.Unspecified) {
        colorState.value = LocalContentColor.current
    }
    Text(
        modifier = modifier,
        text = text,
        color = colorState.value,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyle.copy(
            textDirection = TextDirection.Content,
        ),
    )
}

@Composable
fun SingleSelectLottieAnimation(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int = R.raw.gif_audio_wave_dark,
    color: Color = Color.Unspecified,
    isPlaying: Boolean = false,
) {
    // Keyed on color, so passing a different explicit colour replaces the stored one. When color
    // is Unspecified, the ambient LocalContentColor from the enclosing card is used instead.
    val colorState = remember(color) { mutableStateOf(color) }
    if (color == Color.Unspecified) {
        colorState.value = LocalContentColor.current
    }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // The outer spacers and the inner row are weighted 1:2:1, which centres the icon and the wave
    // in the middle half of the available width.
    Row(
        modifier = modifier,
    ) {
        Spacer(
            modifier = Modifier.weight(1f),
        )
        Row(
            modifier = Modifier.weight(2f),
        ) {
            // The icon is tinted with the same colour as the animation, so both change together
            // with the card's state.
            Image(
                painter = painterResource(R.drawable.ic_column_match_record_voice_over_black_24dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = colorState.value,
                ),
            )
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            // Loops without end, but only advances while isPlaying is true. The COLOR dynamic
            // property with the key path "**" matches every layer, so the whole animation is
            // recoloured to colorState. FillWidth scales the animation to the width it is given,
            // while its height stays at 24 dp.
            LottieAnimation(
                modifier = Modifier
                    .height(24.dp),
                composition = composition,
                isPlaying = isPlaying,
                iterations = LottieConstants.IterateForever,
                dynamicProperties = rememberLottieDynamicProperties(
                    rememberLottieDynamicProperty(
                        property = LottieProperty.COLOR,
                        value = colorState.value.toArgb(),
                        keyPath = arrayOf(
                            "**",
                        ),
                    ),
                ),
                contentScale = ContentScale.FillWidth,
            )
        }
        Spacer(
            modifier = Modifier.weight(1f),
        )
    }
}
