/*
 * Sets up the shared OutlinedTextFieldBox as a numeric code-entry field, with large centered text
 * and theme colors. The caller holds the state: the field only shows the value it is given, so
 * onValueChange must update that value for typed input to appear.
 */
package valsalio.amooz.feature_registration.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import valsalio.amooz.common.component.OutlinedTextFieldBox
import valsalio.amooz.common.theme.MainTheme

@Composable
fun OtpInput(value: String, isError: Boolean = false, onValueChange: (String) -> Unit) {
    OutlinedTextFieldBox(
        value = value,
        onValueChange = onValueChange,
        textStyle = MainTheme.typography.faPageHeader.copy(
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Content
        ),
        isError = isError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Next
        ),
        backGroundTextFieldColor = MainTheme.colors.whiteFlexible,
        borderTextFieldColor = MainTheme.colors.border,
        borderColorTextFieldFocused = MainTheme.colors.systemColorBlue,
        errorBorderColor = MainTheme.colors.border,
        errorTextColor = MainTheme.colors.error,
        guideColor = MainTheme.colors.grey3
    )
}
