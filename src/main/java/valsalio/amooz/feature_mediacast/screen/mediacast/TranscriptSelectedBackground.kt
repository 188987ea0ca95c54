/*
 * Modifier extension that paints the theme's selectedNotifications color as background; being
 * @Composable, it reads MainTheme where it is applied.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.theme.MainTheme

val transcriptSelectedBackground: @Composable Modifier.() -> Modifier = {
    background(MainTheme.colors.selectedNotifications)
}
