/*
 * Draws a rounded, shadowed outlined text field with an optional placeholder and an optional error
 * message. A non-null error turns the text and border to the theme's error color and animates the
 * message in below the field. The field is controlled: it only ever shows the passed value and
 * reports each edit through the callback, so the caller must store the new text and pass it back.
 * Text and placeholder default to right-to-left content direction.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

@Composable
fun SimpleTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    textStyle: TextStyle = MainTheme.typography.faBody.copy(
        color = MainTheme.colors.grey1,
        textDirection = TextDirection.ContentOrRtl,
    ),
    placeholderStyle: TextStyle = MainTheme.typography.faPlaceholder.copy(
        color = MainTheme.colors.grey3,
        textDirection = TextDirection.ContentOrRtl,
    ),
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onFieldValueChanged: (updatedValues: String) -> Unit,
) {
    // Borders stay transparent unless there is an error, so focus alone draws no outline, and a
    // disabled field never shows one, even with an error.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MainTheme.colors.whiteFlexible,
        cursorColor = MainTheme.colors.grey2,
        focusedBorderColor = if (error == null) Color.Transparent else MainTheme.colors.error,
        unfocusedBorderColor = if (error == null) Color.Transparent else MainTheme.colors.error,
        disabledBorderColor = Color.Transparent,
    )

    // End alignment only affects the error block, which is narrower than the full-width field, so
    // the message sits at the trailing edge under it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onFieldValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = MainTheme.shapes.round10,
                ),
            enabled = enabled,
            singleLine = singleLine,
            textStyle = if (error == null) textStyle else textStyle.copy(color = MainTheme.colors.error),
            label = null,
            placeholder = {
                placeholder?.let {
                    // When placeholder is null the slot lambda emits nothing, so no hint is shown.
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        style = placeholderStyle,
                    )
                }
            },
            keyboardOptions = keyboardOptions,
            shape = MainTheme.shapes.round10,
            colors = colors,
        )

        // Visibility is driven only by error being non-null, so an empty error string still shows
        // the block and red styling.
        AnimatedVisibility(visible = error != null) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // The gap lives inside the animated block so it collapses together with the
                // message.
                Spacer(Modifier.height(8.dp))
                // The fallback is needed during the exit animation, when error is already null but
                // the text is still drawn.
                Text(
                    text = error ?: "",
                    style = MainTheme.typography.faSubtitle2.copy(
                        color = MainTheme.colors.error,
                        textDirection = TextDirection.Content,
                    )
                )
            }
        }
    }
}
