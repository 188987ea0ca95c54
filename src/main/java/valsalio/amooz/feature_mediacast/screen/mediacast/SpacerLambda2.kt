/*
 * Supplies AnimatedVisibility content that only emits a Spacer 48 dp tall, like spacerLambda1.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Its body matches spacerLambda1, so changing one height leaves the other unchanged.
 */
internal val spacerLambda2: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    Spacer(Modifier.height(48.dp))
}
