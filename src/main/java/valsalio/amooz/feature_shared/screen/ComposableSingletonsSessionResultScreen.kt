package valsalio.amooz.feature_shared.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

/**
 * Centered title text shown as the content of an AnimatedContent on the session result screen.
 */
internal val sessionResultTitleContent: @Composable AnimatedContentScope.(title: String) -> Unit =
    { title ->
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faSubtitle2.copy(
                color = MainTheme.colors.whiteFix,
            )
        )
    }
