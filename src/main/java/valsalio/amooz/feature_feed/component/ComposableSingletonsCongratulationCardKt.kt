/*
 * Holds one shared composable lambda that draws a single icon through ImageLoader, centered in the
 * Box it is called from, so every call site reuses the same instance.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader

object `ComposableSingletons$CongratulationCardKt` {
    /**
     * Only icon.second is passed to ImageLoader as the model. Padding comes before size, so the
     * 32dp image sits inside 48dp of width.
     */
    internal val lambda_1: @Composable BoxScope.(Pair<String, Int>, Int) -> Unit = { icon, index ->
        ImageLoader(modifier = Modifier
            .padding(horizontal = 8.dp)
            .size(32.dp)
            .align(Alignment.Center), model = icon.second, contentScale = ContentScale.Fit)
    }
}
