package valsalio.amooz.common.component

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/**
 * Takes over the back button. With [showWarning], the first press shows a warning and only a
 * second press within [WarningMillis] ms calls [onExit]; without it, back calls [onExit] at once.
 */
@Composable
fun ExitConfirmation(
    modifier: Modifier = Modifier,
    showWarning: Boolean = true,
    onExit: () -> Unit,
) {
    var warningVisible by remember { mutableStateOf(false) }
    BackHandler {
        if (!showWarning || warningVisible) onExit() else warningVisible = true
    }
    LaunchedEffect(warningVisible) {
        if (warningVisible) {
            delay(WarningMillis)
            warningVisible = false
        }
    }
    AnimatedVisibility(modifier = modifier, visible = warningVisible, enter = fadeIn(), exit = fadeOut()) {
        Text(
            text = stringResource(R.string.exit_warning),
            modifier = Modifier
                .fillMaxWidth()
                .background(MainTheme.colors.grey3, MainTheme.shapes.round5)
                .padding(12.dp),
            style = MainTheme.typography.faBody.copy(color = MainTheme.colors.whiteFix, textAlign = TextAlign.Center),
        )
    }
}

private const val WarningMillis = 2000L
