package valsalio.amooz.common.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import valsalio.amooz.common.theme.MainTheme

/** A one-line text field as wide as its parent allows. */
@Composable
fun TextFieldMaxSize(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MainTheme.typography.faBody,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    shape: Shape = MainTheme.shapes.round10,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    placeholder: (@Composable () -> Unit)? = null,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = textStyle,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape,
        colors = colors,
    )
}
