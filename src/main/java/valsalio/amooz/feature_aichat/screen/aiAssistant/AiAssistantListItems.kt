package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.PaginationState

/** Footer of the history list: a spinner while a page loads, a retry button after a failed page. */
@Composable
internal fun PaginationState.LoadingIndicator(onRetry: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        if (isLoading) CircularProgressIndicator(Modifier.size(24.dp), color = MainTheme.colors.grey1, strokeWidth = 2.dp)
        else if (error) TextButton(onClick = onRetry) {
            Text(stringResource(R.string.an_error_occurred_try_again), style = MainTheme.typography.faTag)
        }
    }
}

/** The assistant's icon shown above the selected sentences. */
@Composable
internal fun ChatBotIcon() {
    Image(
        painter = painterResource(R.drawable.ic_ai_button),
        contentDescription = null,
        modifier = Modifier.padding(vertical = 8.dp).size(48.dp)
    )
}
