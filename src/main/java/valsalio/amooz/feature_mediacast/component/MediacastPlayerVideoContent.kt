/*
 * Returns the body of an animated-visibility block: a full-width panel twice as wide as tall on
 * the theme's flexible white, with a circular indicator centred above a status text. The one
 * downloadProgress value drives both, so indicator and text always switch together.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

// Content of the video's loading/downloading overlay; a progress of 1 means loading.
internal fun MediacastPlayerVideoContent(
    downloadProgress: Int,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2f)
            .background(MainTheme.colors.whiteFlexible),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val infiniteTransition = rememberInfiniteTransition()
        // The angle climbs linearly from 0 to 360 over 2000 ms and restarts, turning the
        // determinate ring once every two seconds.
        val angle by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 2000, easing = LinearEasing),
            ),
            label = "",
        )
        // Exactly 1 selects the loading state, so a genuine 1% download also shows the
        // indeterminate spinner and loading text.
        if (downloadProgress == 1) {
            CircularProgressIndicator(
                color = MainTheme.colors.whiteFix,
                backgroundColor = MainTheme.colors.whiteTransparent,
            )
        } else {
            // Progress is read as a percentage: 45 becomes 0.45, filling under half the ring,
            // while the rotation runs in the graphics layer without moving the layout.
            CircularProgressIndicator(
                progress = downloadProgress / 100f,
                modifier = Modifier.graphicsLayer { rotationZ = angle },
                color = MainTheme.colors.whiteFix,
                backgroundColor = MainTheme.colors.whiteTransparent,
            )
        }
        // A fixed 16 dp gap separates indicator and text.
        Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
        // Text repeats the indicator's test, so 1 reads as loading and anything else, including 0,
        // as downloading.
        Text(
            text = stringResource(
                if (downloadProgress == 1) R.string.loading else R.string.downloading_with_dots,
            ),
            style = MainTheme.typography.faSubTagOpposite.copy(color = MainTheme.colors.whiteFix),
        )
    }
}
