/*
 * Wraps a Material TextField in a padded box with a rounded theme border. The indicator line is
 * transparent in every state, so only the border outlines the field. Text direction follows the
 * typed content.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

@Composable
fun TextField(
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onValueChange: (String) -> Unit
) {
    // The padding and border go on this Box, while the caller's modifier goes to the inner
    // TextField. Caller sizing therefore acts inside the border.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .wrapContentSize()
            .border(
                BorderStroke(1.dp, MainTheme.colors.border),
                MainTheme.shapes.round10,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Focused, unfocused and disabled indicator colours are all transparent, so no underline
        // draws over the Box border.
        val colors =
            TextFieldDefaults.textFieldColors(
                backgroundColor = MainTheme.colors.whiteFlexible,
                cursorColor = MainTheme.colors.grey2,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        // A fixed test tag is added to the caller's modifier, so tests can find the field.
        // TextDirection.Content sets the direction from the text itself, so right-to-left input
        // runs right to left despite the English body style.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.testTag("TRANSLATE_SENTENCE_TEXT_FIELD").fillMaxWidth(),
            enabled = enabled,
            textStyle = MainTheme.typography.enBody.copy(
                textDirection = TextDirection.Content,
            ),
            placeholder = {},
            shape = MainTheme.shapes.round10,
            colors = colors,
        )
    }
}
