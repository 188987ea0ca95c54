/*
 * Supplies AnimatedVisibility content that only emits a Spacer 48 dp tall.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One stored lambda instance shared by every caller; its receiver scope goes unused.
 */
internal val spacerLambda1: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    Spacer(Modifier.height(48.dp))
}
