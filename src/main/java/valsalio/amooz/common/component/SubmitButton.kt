package valsalio.amooz.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

/** Look of a SubmitButton: filled with the primary color, or outlined in it. */
enum class ButtonState {
    Primary,
    SecondaryColored,
}

@Composable
fun SubmitButton(
    modifier: Modifier = Modifier,
    buttonState: ButtonState = ButtonState.Primary,
    text: String,
    onClick: () -> Unit,
) {
    val primary = buttonState == ButtonState.Primary
    RoundedButton(
        modifier = modifier,
        text = text,
        backgroundColor = if (primary) MainTheme.colors.primary else MainTheme.colors.whiteFlexible,
        textColor = if (primary) MainTheme.colors.whiteFix else MainTheme.colors.primary,
        borderColor = if (primary) null else MainTheme.colors.primary,
        borderWidth = 1.dp,
        height = 36.dp,
        onClick = onClick,
    )
}
