package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

/**
 * A one-line text field in a rounded outlined box. The border takes [borderColorTextFieldFocused]
 * while focused; with [isError] the border and text take the error colors. A disabled field draws
 * its text in [guideColor].
 */
@Composable
fun OutlinedTextFieldBox(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MainTheme.typography.faBody,
    enabled: Boolean = true,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    backGroundTextFieldColor: Color = MainTheme.colors.whiteFlexible,
    borderTextFieldColor: Color = MainTheme.colors.border,
    borderColorTextFieldFocused: Color = MainTheme.colors.systemColorBlue,
    errorBorderColor: Color = MainTheme.colors.error,
    errorTextColor: Color = MainTheme.colors.error,
    guideColor: Color = MainTheme.colors.grey3,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val borderColor = when {
        isError -> errorBorderColor
        focused -> borderColorTextFieldFocused
        else -> borderTextFieldColor
    }
    val textColor = when {
        isError -> errorTextColor
        !enabled -> guideColor
        else -> textStyle.color
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        singleLine = true,
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(borderColorTextFieldFocused),
        decorationBox = { innerTextField ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(backGroundTextFieldColor, MainTheme.shapes.round10)
                    .border(1.dp, borderColor, MainTheme.shapes.round10)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) { innerTextField() }
        },
    )
}
