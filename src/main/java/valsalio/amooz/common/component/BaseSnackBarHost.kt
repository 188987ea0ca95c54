package valsalio.amooz.common.component

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import valsalio.amooz.common.theme.MainTheme

/** Snackbar host for a Material Scaffold, drawn in the app's colors. */
@Composable
fun BaseSnackBarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(hostState = hostState, modifier = modifier) { data ->
        Snackbar(
            backgroundColor = SnackBarDefaults.backgroundColorDefault,
            contentColor = MainTheme.colors.whiteFix,
            shape = MainTheme.shapes.round5,
        ) {
            Text(
                data.message,
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.whiteFix,
                    textDirection = TextDirection.ContentOrRtl,
                ),
            )
        }
    }
}
