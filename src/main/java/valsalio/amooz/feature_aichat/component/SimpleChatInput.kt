package valsalio.amooz.feature_aichat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/**
 * Text-only chat input: a field showing [message] (or [placeholder] while empty) and a send button
 * that calls [onSubmit] when there is text. Both are disabled while the input is not enabled or a
 * practice result dialog is showing.
 */
@Composable
fun SimpleChatInput(
    modifier: Modifier = Modifier,
    message: String,
    isInputEnable: Boolean,
    isPracticeResultDialogVisible: Boolean,
    placeholder: String,
    onSend: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    val enabled = isInputEnable && !isPracticeResultDialogVisible
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f).padding(horizontal = 8.dp), contentAlignment = Alignment.CenterStart) {
            if (message.isEmpty()) {
                Text(
                    text = placeholder,
                    style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey3, textDirection = TextDirection.Content)
                )
            }
            BasicTextField(
                value = message,
                onValueChange = onSend,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp),
                textStyle = MainTheme.typography.faTag.copy(textAlign = TextAlign.Start, textDirection = TextDirection.Content),
                cursorBrush = SolidColor(MainTheme.colors.grey2),
            )
        }
        IconButton(onClick = onSubmit, enabled = enabled && message.isNotBlank()) {
            Icon(
                painter = painterResource(R.drawable.ic_send),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (enabled && message.isNotBlank()) MainTheme.colors.grey1 else MainTheme.colors.grey3
            )
        }
    }
}
