/*
 * Chains a plain black background onto the receiver modifier, drawn behind the content of the
 * element it decorates.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Modifier.mediacastScreenBlackBackground() = this.background(Color.Black)
