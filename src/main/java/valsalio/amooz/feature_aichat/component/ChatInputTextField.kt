/*
 * Draws the chat text box inside the given BoxScope, passes each edit to the caller and switches
 * the shared touch state between input and typing. The field shows the value given at
 * construction, so the caller must rebuild this object with the latest text for edits to appear.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

class ChatInputTextField(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val state: ChatInputTouchState,
    private val boxScope: BoxScope,
) {
    @Composable
    fun Content() {
        // The mode is computed from newValue because value still holds the text from before this
        // edit; deleting the only character of "a" gives "" and selects input.
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                onValueChange(newValue)
                state.state = if (newValue.isBlank())
                    ChatInputState.input
                else
                    ChatInputState.typing
            },
            modifier = boxScope.run {
                // align is only available inside BoxScope, so the chain starts within run; the
                // field is capped at 200 dp tall, and the two paddings give 16 dp at the start and
                // 8 dp on the other sides.
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            }
                .heightIn(max = 200.dp)
                .padding(8.dp)
                .padding(start = 8.dp),
            textStyle = MainTheme.typography.faTag.copy(
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Content
            ),
            cursorBrush = SolidColor(MainTheme.colors.grey2),
            decorationBox = { innerTextField ->
                // Placeholder shown while the input is empty
                if (value.isEmpty()) {
                    // This check uses isEmpty, so whitespace-only text hides the placeholder even
                    // though the mode stays input.
                    Text(
                        text = stringResource(R.string.writeSomeThing),
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faTag.copy(
                            color = MainTheme.colors.grey3,
                            textDirection = TextDirection.Content
                        )
                    )
                }
                innerTextField()
            }
        )
    }
}
