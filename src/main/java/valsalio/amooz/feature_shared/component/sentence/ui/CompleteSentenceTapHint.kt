package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.completable_sentence.ui.CompleteSentenceTypeHint2
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.model.SelectableOption as TapOption
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode as TapTextInputMode

/**
 * A sentence with gaps filled by tapping the options under it, with the scaffold's hint tooltip on
 * its linked words. The tap sentence itself is completable_sentence's CompleteSentenceTypeHint2;
 * this takes the sentence package's models and hands them over. A pressed option also plays its
 * sound when [showSound] is set.
 */
@Composable
fun CompleteSentenceTapHint(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    optionsModifier: Modifier = Modifier,
    requestToReset: Boolean = false,
    enabled: Boolean = true,
    textStyles: List<StyleableTextInputMode>,
    linkData: List<ClickableOffsets>,
    onValueChange: (List<SelectableOption>) -> Unit,
    style: TextStyle = MainTheme.typography.enBody,
    options: List<SelectableOption>,
    showSound: Boolean = false,
    onPlayItemSound: (SelectableOption) -> Unit = {},
    maxLines: Int = Int.MAX_VALUE,
) {
    val tapStyles = remember(textStyles) {
        textStyles.map { TapTextInputMode(it.from, it.to, it.style, it.isInputMode, it.isHighlighted, it.hashCode) }
    }
    val tapOptions = remember(options) { options.map { TapOption(it.id, it.text) } }
    CompleteSentenceTypeHint2(
        text = text,
        modifier = modifier,
        textModifier = textModifier,
        optionsModifier = optionsModifier,
        requestToReset = requestToReset,
        enabled = enabled,
        textStyles = tapStyles,
        linkData = linkData,
        onValueChange = { selected -> onValueChange(selected.map { SelectableOption(it.id, it.text) }) },
        style = style,
        maxLines = maxLines,
        options = tapOptions,
        onItemPress = { pressed -> if (showSound) onPlayItemSound(SelectableOption(pressed.id, pressed.text)) },
    )
}
