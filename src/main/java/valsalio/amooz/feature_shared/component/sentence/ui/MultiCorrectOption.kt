package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.calender.VerticalGrid
import valsalio.amooz.common.theme.MainTheme

/**
 * The multi-select counterpart of SingleSelectList: every option is a card in a grid of [columns],
 * a tap toggles it through [onItemSelected]. Selected cards get the selected border; once
 * [showResult] is set, selected cards turn correct or wrong and unselected correct options are
 * marked correct.
 */
@Composable
fun <T> MultiCorrectOption(
    modifier: Modifier = Modifier,
    options: ImmutableList<T>,
    isEnabled: Boolean = true,
    selectedOptions: List<T>?,
    correctOptions: List<T>?,
    showResult: Boolean = false,
    onItemSelected: (T) -> Unit,
    columns: Int = 1,
    spaceBetween: Dp = 0.dp,
    textColor: Color = MainTheme.colors.grey1,
    borderColorSelected: Color = MainTheme.colors.systemColorBlue,
    borderColorCorrect: Color = MainTheme.colors.success,
    borderColorWrong: Color = MainTheme.colors.error,
    content: @Composable BoxScope.(item: T) -> Unit,
) {
    VerticalGrid(
        modifier.testTag("MULTI_CORRECT_OPTION"),
        columns,
        options.size,
        spaceBetween,
        false,
        true,
    ) { index ->
        val item = options[index]
        val selected = selectedOptions?.contains(item) == true
        val correct = correctOptions?.contains(item) == true
        val borderColor = when {
            selected && showResult -> if (correct) borderColorCorrect else borderColorWrong
            selected -> borderColorSelected
            showResult && correct -> borderColorCorrect
            else -> Color.Transparent
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clip(MainTheme.shapes.round10)
                .toggleable(
                    value = selected,
                    enabled = isEnabled && !showResult,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onValueChange = { onItemSelected(item) },
                )
                .background(MainTheme.colors.whiteFlexible)
                .border(2.dp, borderColor, MainTheme.shapes.round10)
                .defaultMinSize(minHeight = 48.dp),
        ) {
            CompositionLocalProvider(
                LocalContentColor provides if (borderColor == Color.Transparent) textColor else borderColor
            ) {
                content(item)
            }
        }
    }
}
