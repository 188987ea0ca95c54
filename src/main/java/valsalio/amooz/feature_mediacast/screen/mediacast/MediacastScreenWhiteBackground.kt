/*
 * Backs the receiver modifier with the theme's whiteFlexible colour, read in composition from
 * MainTheme.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.theme.MainTheme

@Composable
fun Modifier.mediacastScreenWhiteBackground() = this.background(MainTheme.colors.whiteFlexible)
